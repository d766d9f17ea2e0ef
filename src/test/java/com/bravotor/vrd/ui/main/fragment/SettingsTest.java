/*
 * Exercises the Me tab's recording settings, error correction and dark mode. The first test picks
 * WAV, 48 kHz, 64 kbps and stereo, restarts the app and checks that the rows show those values. It
 * then checks that recorded WAV and MP3 files carry that rate and channel count, and that the MP3
 * has that bit rate. Finally, a 22 kHz, 32 kbps mono MP3 must be listed with its decoded length.
 * The dark mode test checks the mode at once and after a simulated new process; the @After resets
 * the default night mode.
 */
package com.bravotor.vrd.ui.main.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.TestHost;
import com.bravotor.vrd.ui.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Me tab's recording settings and dark mode. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void systemNightMode() {
        // Robolectric keeps this test's activities: the next start's own night mode must not recreate them
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void recordSettingsPersistAndApply() throws Exception {
        HomeActivity home = TestHost.startApp();
        TestHost.microphone();
        TestHost.microphonePermission(true);
        TestHost.meSetting(home, R.id.layout_format, R.string.pcm);
        TestHost.meSetting(home, R.id.sampling_rate, R.string.kHz_48);
        TestHost.meSetting(home, R.id.bit_rate, R.string.kbps_64);
        TestHost.meSetting(home, R.id.channel, R.string.stereo);

        // A second start shows that the settings were persisted rather than held by the first
        // screen.
        home = TestHost.startApp();
        home.findViewById(R.id.ll_main_me).performClick();
        // The PCM choice is shown as "WAV".
        assertEquals("WAV", text(home, R.id.fb_content));
        assertEquals("48 kHz", value(home.findViewById(R.id.sampling_rate)));
        // The version row's value is read from the last child of the row that holds
        // tv_version_txt, the same way as the other rows.
        assertEquals(home.getPackageManager().getPackageInfo(home.getPackageName(), 0).versionName,
                value((View) home.findViewById(R.id.tv_version_txt).getParent()));
        assertEquals("64 kbps", text(home, R.id.bit_content));
        assertEquals("Stereo", text(home, R.id.channel_content));
        TestHost.Sound wav = new TestHost.Sound(new File(TestHost.record(home, 1000).getFilePath()));
        assertEquals(48000, wav.rate);
        assertEquals(2, wav.channels);

        TestHost.meSetting(home, R.id.layout_format, R.string.mp3);
        VoiceInfo row = TestHost.record(home, 2000);
        TestHost.Sound mp3 = new TestHost.Sound(new File(row.getFilePath()));
        assertEquals(48000, mp3.rate);
        assertEquals(2, mp3.channels);
        // Bytes times 8 divided by milliseconds gives kilobits per second; for example, 16000
        // bytes over 2000 ms gives 64, and the result may be off by up to 4.
        assertEquals(64, new File(row.getFilePath()).length() * 8 / row.getRecordSeconds(), 4);

        // an MP3 below 32 kHz (MPEG-2) is listed with its length
        TestHost.meSetting(home, R.id.sampling_rate, R.string.kHz_22);
        TestHost.meSetting(home, R.id.bit_rate, R.string.kbps_32);
        TestHost.meSetting(home, R.id.channel, R.string.mono);
        // list is an effectively final copy for the lambda, since home was reassigned above.
        HomeActivity list = home;
        String title = TestHost.record(list, 2300).getTitle();
        list.findViewById(R.id.ll_main_home).performClick();
        TestHost.waitFor(() -> TestHost.row(list, title) != null);
        VoiceInfo listed = TestHost.row(list, title).voiceInfo;
        // within two 26 ms frames of the decoded length, which also lacks the decoder's delay
        assertEquals(new TestHost.Sound(new File(listed.getFilePath())).ms, listed.getRecordSeconds(), 80);
    }

    @Test
    public void aTapOnTheErrorCorrectionRowTurnsItOver() {
        HomeActivity home = TestHost.startApp();
        home.findViewById(R.id.ll_main_me).performClick();
        CompoundButton correction = home.findViewById(R.id.keep_automatic_error_correction_on);
        // The switch's state is read before the tap, so the test holds whichever way the setting
        // started.
        boolean before = correction.isChecked();
        home.findViewById(R.id.layout_automatic_error_correction).performClick();
        assertEquals(!before, correction.isChecked());
        // The stored value is 1 when correction is turned on and 2 when it is turned off.
        assertEquals(before ? 2 : 1, SettingUtils.getAutomaticErrorCorrection());
    }

    @Test
    public void darkModeNowAndAfterRestart() {
        HomeActivity home = TestHost.startApp();
        TestHost.meSetting(home, R.id.ll_dark_mode_setting, R.string.dark_mode);
        // the app restarts its screen in the new mode
        assertTrue(isDark(TestHost.nextActivity()));

        // a new process: the night mode is what the application restores on create
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        // Calling the application's onCreate again is expected to restore the saved dark choice,
        // so the next screen must start dark.
        TestHost.app().onCreate();
        assertTrue(isDark(TestHost.startApp()));
    }

    /** The value a settings row shows at its end. */
    private static String value(View row) {
        // Takes the row's last child as its value text; for example, the sampling rate row's "48
        // kHz".
        return ((TextView) ((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean isDark(Activity activity) {
        // Masking uiMode to its night bits gives UI_MODE_NIGHT_YES only when the activity runs in
        // dark mode.
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
