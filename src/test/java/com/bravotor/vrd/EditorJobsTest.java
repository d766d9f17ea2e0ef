/*
 * Drives the editor, the voice effects, list playback and cover change from the home screen. Each
 * test starts from audio files it writes itself and imports through More -> Import audio. A
 * content provider and the resolver's shadow stand in for the document picker. Results are checked
 * by decoding the saved files: length, peak amplitude over a time window, and frequency counted
 * from zero crossings. Each screen opened with started() must be closed through save() or back(),
 * which look up its parent and intent in the static PARENTS map and hand its result back. Home is
 * destroyed after each test.
 */
package com.bravotor.vrd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.ui.main.activity.HomeActivity;
import com.bravotor.vrd.widget.audioplay.AudioPlayItemView;
import com.google.android.material.tabs.TabLayout;
import com.huawei.hms.audioeditor.sdk.PcmAudio;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BiFunction;

import javax.imageio.ImageIO;

/**
 * Editor, effects, playback, import and cover, each from the home screen on tones imported
 * through More -> Import audio; a document provider plays the system's picker.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest {
    /**
     * Sample rate of every generated WAV; hz() also counts frames in this rate.
     */
    private static final int RATE = 44100;
    /**
     * Maps each screen opened by started() to its starter and the intent that started it; back()
     * removes the entry when it hands the result over.
     */
    private static final Map<Activity, Object[]> PARENTS = new HashMap<>();
    /**
     * The last intent that started() found with no component, which is a system picker.
     */
    private static Intent picked;
    private HomeActivity home;

    @Test
    public void editorKeepsEffectsThroughTrimSplitAndMerge() throws Exception {
        home = TestHost.startApp();
        // Three 440 Hz tones at amplitude 0.4: a lasts 6050 ms, b 4050 ms and c 4000 ms.
        importFile(tone("a.wav", 6050, 440));
        importFile(tone("b.wav", 4050, 440));
        importFile(tone("c.wav", 4000, 440));
        TestHost.menu(home, "a").findViewById(R.id.dialog_voice_setting_edit).performClick();
        Activity editor = started(home);
        TabLayout tabs = editor.findViewById(R.id.layout_tab);
        // volume 0.6 (30 of 0..100), pitch and speed 1.25 (500 of 1000 steps over 0.5..2)
        for (int[] page : new int[][]{{3, R.id.slider_volume, 300}, {4, R.id.slider_pitch, 500}, {5, R.id.slider_speed, 500}}) {
            tabs.getTabAt(page[0]).select();
            Activity content = started(editor);
            SeekBar slider = content.findViewById(page[1]);
            // Calls the listener directly with fromUser true, as a drag would.
            shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, page[2], true);
            save(content);
        }
        // untouched handles: nothing to save
        tabs.getTabAt(0).select();
        Activity cut = started(editor);
        cut.findViewById(R.id.right_btn1).performClick();
        assertEquals(cut.getString(R.string.audio_not_changed), ShadowToast.getTextOfLatestToast());
        // Nothing changed, so the cut page shows a toast and stays open.
        assertFalse(cut.isFinishing());
        // trim to 500..3050 ms in the time steppers' 100 ms steps
        for (int i = 0; i < 5; i++) {
            cut.findViewById(R.id.txt_time_start).findViewById(R.id.btn_add).performClick();
        }
        for (int i = 0; i < 30; i++) {
            cut.findViewById(R.id.txt_time_end).findViewById(R.id.btn_reduce).performClick();
        }
        save(cut);
        // split where playback paused
        tabs.getTabAt(1).select();
        Activity split = started(editor);
        // Plays for 500 ms and pauses; the trim button then splits at that position.
        split.findViewById(R.id.btn_play_start).performClick();
        TestHost.pass(500);
        split.findViewById(R.id.btn_play_start).performClick();
        split.findViewById(R.id.btn_trim).performClick();
        save(split);
        // b and c after the last clip
        tabs.getTabAt(2).select();
        Activity merge = started(editor);
        RecyclerView slots = merge.findViewById(R.id.rv_wave_list);
        assertEquals("add, clip, add, clip, add", 5, slots.getChildCount());
        // Child 4 is the last add slot, after the last clip.
        slots.getChildAt(4).findViewById(R.id.btn_add).performClick();
        Activity select = started(merge);
        RecyclerView list = select.findViewById(R.id.rv_audio_list);
        // Only the list's laid-out children are searched; b and c are picked by title.
        for (int i = 0; i < list.getChildCount(); i++) {
            CharSequence name = ((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText();
            if ("b".contentEquals(name) || "c".contentEquals(name)) {
                list.getChildAt(i).findViewById(R.id.rl_info).performClick();
            }
        }
        save(select);
        save(merge);

        // The editor's check button brings up a dialog whose merge choice writes a new row.
        editor.findViewById(R.id.right_btn1).performClick();
        TestHost.latestDialog().findViewById(R.id.tv_merge).performClick();
        // a, b and c plus the merged row.
        TestHost.waitFor(() -> rows().size() == 4);
        PcmAudio merged = PcmAudio.open(rows().get(3).getFilePath());
        // 2550 ms of a at speed and pitch 1.25 (each resamples by 1.25), then all of b and c
        assertEquals(440 * 1.25 * 1.25, hz(rows().get(3)), 5);
        // 2550 / 1.25 / 1.25 = 1632 ms of a, plus 4050 + 4000 ms, gives 9682 ms, within 3 ms.
        assertEquals(1632 + 4050 + 4000, merged.durationMs(), 3);
        // At volume 0.6, the 0.4 tone peaks at 0.24 during the first 1500 ms, which lie inside a's
        // 1632 ms.
        assertEquals(0.24, peak(merged, 0, 1500), 0.01);
        // 3000 to 9000 ms falls within b and c, which stay at 0.4.
        assertEquals(0.4, peak(merged, 3000, 9000), 0.01);
    }

    @Test
    public void effectsWorkOnTheSamples() throws Exception {
        home = TestHost.startApp();
        importFile(tone("v.wav", 3000, 440));
        // a centred 440 Hz tone and a 660 Hz one in antiphase
        importFile(wav("s.wav", 6000, 2, (f, c) -> 0.2 * sin(440, f) + (c == 0 ? 0.2 : -0.2) * sin(660, f)));
        // a tone, then faint noise
        Random random = new Random(1);
        // The seed keeps the noise the same on every run; the tone fills the first RATE × 2 frames
        // (2 s), then noise stays within ±0.002.
        importFile(wav("n.wav", 4000, 1, (f, c) -> f < RATE * 2 ? 0.4 * sin(440, f) : 0.004 * (random.nextDouble() - 0.5)));

        // CUTE, the second voice, raises the pitch by 1.5 and shortens by as much
        TestHost.menu(home, "v").findViewById(R.id.dialog_voice_setting_vocal_changer).performClick();
        Activity changer = started(home);
        ((RecyclerView) changer.findViewById(R.id.rv_speaker)).getChildAt(1).findViewById(R.id.iv_person_logo).performClick();
        TestHost.pass(300);
        changer.findViewById(R.id.btn_save).performClick();
        VoiceInfo cute = row("v(CUTE)");
        // 3000 / 1.5 = 2000 ms and 440 × 1.5 = 660 Hz.
        assertEquals(2000, cute.getRecordSeconds());
        assertEquals(660, hz(cute), 5);

        TestHost.menu(home, "s").findViewById(R.id.dialog_voice_setting_vocal_remove).performClick();
        Activity remover = started(home);
        TestHost.pass(300);
        // Vocals and accompaniment are saved separately from the same screen.
        remover.findViewById(R.id.remove_view_vocal).findViewById(R.id.btn_save).performClick();
        // saved files are named after the second
        TestHost.pass(1000);
        remover.findViewById(R.id.remove_view_accompaniment).findViewById(R.id.btn_save).performClick();
        // The shared 440 Hz part counts as vocals and the antiphase 660 Hz part as accompaniment.
        assertEquals(440, hz(row("s(Vocals)")), 5);
        assertEquals(660, hz(row("s(Accompaniment)")), 5);
        // back, and the system destroys the screen with its window; home goes on with both rows
        remover.onBackPressed();
        back(remover);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(remover);
        remover.getWindowManager().removeViewImmediate(remover.getWindow().getDecorView());
        TestHost.waitFor(() -> TestHost.row(home, "s(Vocals)") != null && TestHost.row(home, "s(Accompaniment)") != null);

        // Again one second apart, so the next saved file gets its own name.
        TestHost.pass(1000);
        TestHost.menu(home, "n").findViewById(R.id.dialog_voice_setting_noise_removal).performClick();
        VoiceInfo quiet = row("n(Noise removal)");
        // Noise removal keeps the 4000 ms length.
        assertEquals(4000, quiet.getRecordSeconds());
        PcmAudio gated = PcmAudio.open(quiet.getFilePath());
        assertEquals(0.4, peak(gated, 0, 2000), 0.01);
        // The faint noise after the tone must be gated to exactly zero, while the tone's 0.4 peak
        // stays.
        assertEquals(0, peak(gated, 2000, 4000), 0);

        TestHost.pass(1000);
        TestHost.menu(home, "v").findViewById(R.id.dialog_voice_setting_format_converter).performClick();
        // The converted row is titled with the converter's string, and its tone is still 440 Hz.
        assertEquals(440, hz(row("v(" + home.getString(R.string.format_converter) + ")")), 5);
    }

    @Test
    public void mp3ImportPlaysAndLoops() throws Exception {
        home = TestHost.startApp();
        importFile(tone("q.wav", 4000, 440));
        File wav = tone("p.wav", 2000, 440);
        File mp3 = new File(wav.getParent(), "p.mp3");
        // jump3r encodes the 2000 ms WAV to MP3 through its command-line entry point.
        new de.sciss.jump3r.Main().run(new String[]{"--silent", wav.getAbsolutePath(), mp3.getAbsolutePath()});
        importFile(mp3);
        // 30 ms of tolerance for the MP3's encoder padding.
        assertEquals(2000, row("p").getRecordSeconds(), 30);

        TestHost.waitFor(() -> TestHost.row(home, "p") != null);
        View item = TestHost.row(home, "p");
        item.findViewById(R.id.iv_play_setting).performClick();
        // Turns on looping in the play settings dialog before playing.
        TestHost.latestDialog().findViewById(R.id.ly_loop).performClick();
        item.findViewById(R.id.iv_play).performClick();
        SeekBar slider = item.findViewById(R.id.slider);
        // the slider's value is percent of the length, in thousandths of its range
        TestHost.waitFor(() -> slider.getProgress() >= 500);
        // Falling below 300 after reaching 500 shows the playback wrapped to the start; rising
        // past 300 again shows it keeps playing.
        TestHost.waitFor(() -> slider.getProgress() < 300);
        TestHost.waitFor(() -> slider.getProgress() >= 300);

        // paused, then another recording plays from its start to its length
        item.findViewById(R.id.iv_play).performClick();
        // Clicking q's info row opens its player.
        TestHost.row(home, "q").findViewById(R.id.rl_info).performClick();
        AudioPlayItemView second = TestHost.row(home, "q").audioPlayItemView;
        // The player shows 00:04 for q's 4000 ms once loaded.
        TestHost.waitFor(() -> "00:04".contentEquals(second.endTimeView.getText()));
        second.findViewById(R.id.iv_play).performClick();
        TestHost.waitFor(() -> second.getPlayStatus() == AudioPlayItemView.ItemPlayStatus.TYPE_PAUSE);
        // Played to its end, the player pauses at the full 4000 ms.
        assertEquals(4000, second.getPlayProcess());
        // the large player's settings sheet shows its back arrow, which closes it
        second.findViewById(R.id.iv_play_large).performClick();
        TestHost.waitFor(() -> TestHost.latestDialog().findViewById(R.id.iv_play_setting) != null);
        TestHost.latestDialog().findViewById(R.id.iv_play_setting).performClick();
        Dialog sheet = TestHost.latestDialog();
        assertTrue(sheet.findViewById(R.id.iv_back).isShown());
        sheet.findViewById(R.id.iv_back).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void coverIsCroppedSquareWithinTheAskedSize() throws Exception {
        home = TestHost.startApp();
        importFile(tone("k.wav", 1000, 440));
        File png = new File(TestHost.app().getCacheDir(), "docs/cover.png");
        // A 400×300 PNG among the picker's files.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", png);
        TestHost.menu(home, "k").findViewById(R.id.dialog_voice_setting_change_cover).performClick();
        // Change cover starts a system picker, not an app screen, so started() returns null and
        // keeps the intent in picked.
        assertTrue(started(home) == null && picked != null);
        shadowOf(home).receiveResult(picked, Activity.RESULT_OK, new Intent().setData(doc(png)));
        // The picked image makes home start another screen for a result; it is waited on and its
        // result handed back.
        back(started(home));
        // The cover's file name is stored in alternate2 once it is written.
        TestHost.waitFor(() -> rows().get(0).getAlternate2() != null);
        BufferedImage cover = ImageIO.read(new File(com.bravotor.vrd.utils.FileUtils.getImageSavePath(), rows().get(0).getAlternate2()));
        // The 400×300 image comes back square with a side of 200.
        assertEquals(200, cover.getWidth());
        assertEquals(200, cover.getHeight());
    }

    // ---- the user's and the host's part ----

    @Before
    public void picker() {
        // Registers Docs under the authority that doc() puts in its Uris.
        Robolectric.setupContentProvider(Docs.class, "test.docs");
    }

    /** Home closes as the app closes it, taking down the list player's receivers with this test's application. */
    @After
    public void closeHome() {
        // Destroys home after each test, which the class comment ties to closing the list player's
        // receivers.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(home);
    }

    /** More -> Import audio -> local files, answered with file through the picker's provider. */
    private void importFile(File file) {
        // The import is done only once the row count rises above this.
        int before = rows().size();
        home.findViewById(R.id.iv_setting).performClick();
        // Selects Import audio from the More popup without opening it on screen.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_import_audio, 0);
        TestHost.latestDialog().findViewById(R.id.dialog_select_import_local_files).performClick();
        // The picker intent is answered with the file's Uri as if the user had picked it.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(doc(file)));
        TestHost.waitFor(() -> rows().size() > before);
        // the copy is named after the second it was made in
        TestHost.pass(1000);
    }

    /** The picker's Uri for file; its stream goes through the resolver's shadow (a descriptor would need java.io opened). */
    private static Uri doc(File file) {
        // The last path segment is the file name, which Docs.query resolves under cache/docs.
        Uri uri = Uri.parse("content://test.docs/" + file.getName());
        // Each open of the Uri gets a new stream on the file; a missing file surfaces as an
        // IllegalStateException.
        shadowOf(TestHost.app().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    /** The screen that from started for a result (waiting for it), opened; null (keeping the intent in picked) for a system picker. */
    private static Activity started(Activity from) {
        // A one-element array lets the polling lambda keep the intent it took.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // Each call takes the next started-for-result intent, so every intent is taken only once.
        TestHost.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        // An intent with no component is an implicit one for the system.
        if (next[0].intent.getComponent() == null) {
            picked = next[0].intent;
            return null;
        }
        Activity activity = TestHost.open(next[0].intent);
        // Kept so back() can hand the result to from with the same request intent.
        PARENTS.put(activity, new Object[]{from, next[0].intent});
        return activity;
    }

    /** The header's check button, then back to the screen that started this one. */
    private static void save(Activity page) {
        // Pages use either right_btn1 or header_edit_check as their check button.
        View check = page.findViewById(R.id.right_btn1);
        (check != null ? check : page.findViewById(R.id.header_edit_check)).performClick();
        back(page);
    }

    /** Hands a finished screen's result to the screen that started it. */
    private static void back(Activity finished) {
        // finished must have come from started(), since its parent is looked up in PARENTS.
        TestHost.waitFor(finished::isFinishing);
        Object[] parent = PARENTS.remove(finished);
        // Passes on whatever result code and intent the finished screen set.
        shadowOf((Activity) parent[0]).receiveResult((Intent) parent[1], shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static List<VoiceInfo> rows() {
        return VoiceInfoDaoUtilsStore.getInstance().queryHistoryList(2);
    }

    private static VoiceInfo row(String title) {
        VoiceInfo[] found = new VoiceInfo[1];
        // Polls until a row with that title exists; if several match, the last one wins.
        TestHost.waitFor(() -> {
            for (VoiceInfo v : rows()) {
                if (title.equals(v.getTitle())) {
                    found[0] = v;
                }
            }
            // a saved row gets its length after it is inserted
            return found[0] != null && found[0].getRecordSeconds() > 0;
        });
        return found[0];
    }

    private static double sin(double hz, int frame) {
        // frame / RATE is the time in seconds.
        return Math.sin(2 * Math.PI * hz * frame / RATE);
    }

    private static File tone(String name, int ms, double hz) throws Exception {
        // A mono sine at amplitude 0.4.
        return wav(name, ms, 1, (f, c) -> 0.4 * sin(hz, f));
    }

    /** A 16-bit WAV of signal (frame, channel -> -1..1) among the picker's files. */
    private static File wav(String name, int ms, int channels, BiFunction<Integer, Integer, Double> signal) throws Exception {
        // For example, 6050 ms gives 44100 × 6050 / 1000 = 266805 frames.
        int frames = RATE * ms / 1000;
        // Two bytes per sample per channel.
        int bytes = frames * channels * 2;
        // Canonical 44-byte header, little-endian as WAV requires.
        ByteBuffer wav = ByteBuffer.allocate(44 + bytes).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF size 36 + data bytes; fmt chunk of 16 bytes, PCM format 1, byte rate RATE ×
        // channels × 2, block align channels × 2, 16 bits.
        wav.put("RIFF".getBytes()).putInt(36 + bytes).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) channels).putInt(RATE).putInt(RATE * channels * 2).putShort((short) (channels * 2))
                .putShort((short) 16).put("data".getBytes()).putInt(bytes);
        for (int f = 0; f < frames; f++) {
            for (int c = 0; c < channels; c++) {
                // Signal values must stay within −1..1, or the short cast wraps.
                wav.putShort((short) Math.round(signal.apply(f, c) * 32767));
            }
        }
        // Written to cache/docs, the folder Docs names files from.
        File file = new File(TestHost.app().getCacheDir(), "docs/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), wav.array());
        return file;
    }

    private static float peak(PcmAudio audio, long fromMs, long toMs) throws Exception {
        // Frames in the window; for example, 0 to 1500 ms at 44100 Hz is 66150.
        int count = (int) ((toMs - fromMs) * audio.sampleRate / 1000);
        float[] samples = new float[count * audio.channels];
        float peak = 0;
        // read returns frames read; times channels, that is the number of interleaved floats
        // filled, and the peak covers all channels.
        for (int i = 0, n = audio.read(fromMs * audio.sampleRate / 1000, count, samples) * audio.channels; i < n; i++) {
            peak = Math.max(peak, Math.abs(samples[i]));
        }
        return peak;
    }

    /** The first channel's frequency over a second from 250 ms (past an MP3's encoder delay): half its zero crossings. */
    private static double hz(VoiceInfo row) throws Exception {
        PcmAudio audio = PcmAudio.open(row.getFilePath());
        assertNotNull(audio);
        float[] samples = new float[RATE * audio.channels];
        // Reads one second of frames starting at frame RATE / 4.
        int n = audio.read(RATE / 4, RATE, samples);
        int crossings = 0;
        for (int i = 1; i < n; i++) {
            // Channel 0 sits at every channels-th float of the interleaved buffer.
            if ((samples[i * audio.channels] >= 0) != (samples[(i - 1) * audio.channels] >= 0)) {
                crossings++;
            }
        }
        // A sine crosses zero twice per cycle; 880 crossings over 44100 frames give 880 / 2 ×
        // 44100 / 44100 = 440 Hz.
        return crossings / 2.0 * RATE / n;
    }

    /** The system's document picker: names the files of cache/docs (their streams are registered with the resolver). */
    public static class Docs extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            // A file missing from cache/docs reports size 0.
            cursor.addRow(new Object[]{uri.getLastPathSegment(), new File(getContext().getCacheDir(), "docs/" + uri.getLastPathSegment()).length()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
