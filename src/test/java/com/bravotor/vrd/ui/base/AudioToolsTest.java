/*
 * Records 3.5 s of WAV, with the fake microphone's arguments 1000 and 2500 marking a silent
 * stretch, then runs three tools from the row menu on it. Each tool adds a new row titled with the
 * original title plus the tool's name in parentheses, and done() waits until that row is finished.
 * Lengths are measured from the decoded files with TestHost.Sound. Conversion to MP3 must keep the
 * length, silence removal must cut about 1500 ms, and compression must give 8 kHz mono of the same
 * length, each within 100 ms.
 */
package com.bravotor.vrd.ui.base;

import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.TestHost;
import com.bravotor.vrd.ui.main.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A row menu's format converter, silence removal and compress, on a WAV recording with a silent stretch. */
@RunWith(RobolectricTestRunner.class)
public class AudioToolsTest {
    private HomeActivity home;

    @Test
    public void convertRemoveSilenceCompress() throws Exception {
        home = TestHost.startApp();
        TestHost.microphone(1000, 2500);
        TestHost.microphonePermission(true);
        // Picking PCM in the Me tab makes the recording a WAV file; the click on the home tab then
        // returns to the list.
        TestHost.meSetting(home, R.id.layout_format, R.string.pcm);
        home.findViewById(R.id.ll_main_home).performClick();
        VoiceInfo row = TestHost.record(home, 3500);
        String title = row.getTitle();
        // The length is measured from the file rather than taken from the row, so the tool outputs
        // are compared against decoded audio.
        long length = new TestHost.Sound(new File(row.getFilePath())).ms;

        TestHost.menu(home, title).findViewById(R.id.dialog_voice_setting_format_converter).performClick();
        // The expected title is the original title followed directly by the format_converter text
        // in parentheses, with no space between them.
        VoiceInfo mp3 = done(title + "(" + home.getString(R.string.format_converter) + ")");
        assertTrue(mp3.getFilePath(), mp3.getFilePath().endsWith(".mp3"));
        assertEquals(length, new TestHost.Sound(new File(mp3.getFilePath())).ms, 100);

        TestHost.menu(home, title).findViewById(R.id.dialog_voice_setting_silence_removal).performClick();
        VoiceInfo shorter = done(title + "(" + home.getString(R.string.silence_removal) + ")");
        // The 3500 ms recording less the 1500 ms silent stretch (1000 to 2500) leaves about 2000
        // ms.
        assertEquals(length - 1500, new TestHost.Sound(new File(shorter.getFilePath())).ms, 100);

        TestHost.menu(home, title).findViewById(R.id.dialog_voice_setting_compress).performClick();
        VoiceInfo compressed = done(title + "(" + home.getString(R.string.compressed) + ")");
        TestHost.Sound small = new TestHost.Sound(new File(compressed.getFilePath()));
        // The compressor must resample to 8000 Hz and mix down to one channel.
        assertEquals(8000, small.rate);
        assertEquals(1, small.channels);
        assertEquals(length, small.ms, 100);
    }

    /** Waits for the finished row of that title. */
    private static VoiceInfo done(String title) {
        // A one-element array lets the lambda hand its match back to the method.
        VoiceInfo[] found = new VoiceInfo[1];
        TestHost.waitFor(() -> {
            // The exact title check below keeps only the tool's own row among the rows the word
            // query returns.
            for (VoiceInfo info : VoiceInfoDaoUtilsStore.getInstance().queryHistoryListByWord(title)) {
                // a tool's own row shows "...Ing" until the file is done
                if (title.equals(info.getTitle()) && !String.valueOf(info.getAlternate7()).endsWith("Ing")) {
                    // String.valueOf turns a null getAlternate7 into "null", which counts as
                    // finished; a later match overwrites an earlier one.
                    found[0] = info;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
