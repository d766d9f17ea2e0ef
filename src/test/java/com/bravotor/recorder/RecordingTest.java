/*
 * Records through the home screen's record sheet, with the microphone prepared before each test.
 * It checks a pause and resume, continuing an existing recording and a denied permission. Recorder
 * status is polled between presses, and the saved row and its file must both hold the recorded
 * length with paused time left out.
 */
package com.bravotor.recorder;

import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.recorder.service.RecorderHelper;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.TestHost;
import com.bravotor.vrd.dialog.VoiceRecordDialog;
import com.bravotor.vrd.ui.main.activity.HomeActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Recording from the home screen's record button, paused, continued, and without the microphone permission. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    private HomeActivity home;

    /**
     * Each test starts from a fresh home screen with the test microphone in place; each test then
     * sets the permission answer itself.
     */
    @Before
    public void start() {
        home = TestHost.startApp();
        TestHost.microphone();
    }

    @Test
    public void pauseResumeDone() throws Exception {
        TestHost.microphonePermission(true);
        VoiceRecordDialog sheet = TestHost.startRecording(home);
        // The sheet is expanded so that its record and done buttons can be pressed.
        sheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        TestHost.pass(1000);
        sheet.findViewById(R.id.btn_record).performClick();
        // The first press pauses; the status is polled because the recorder changes it
        // asynchronously.
        TestHost.waitForStatus(RecorderHelper.RecordStatus.RECORDING_PAUSE_PAUSE);
        TestHost.pass(2000);
        sheet.findViewById(R.id.btn_record).performClick();
        // A second press resumes, and the status goes back to RECORDING_INIT.
        TestHost.waitForStatus(RecorderHelper.RecordStatus.RECORDING_INIT);
        TestHost.pass(1000);
        sheet.findViewById(R.id.iv_record_done).performClick();
        VoiceInfo row = TestHost.saved(0);

        // two seconds recorded, the paused one left out
        assertTrue(row.getFilePath(), row.getFilePath().endsWith(".mp3"));
        // The recorded time is 1000 ms before the pause plus 1000 ms after it, so 2000 ms.
        assertLength(row, 2000);
    }

    @Test
    public void continueRecording() throws Exception {
        TestHost.microphonePermission(true);
        VoiceInfo first = TestHost.record(home, 1000);
        // getRecordSeconds holds milliseconds here, since it is compared against millisecond
        // lengths.
        long firstMs = first.getRecordSeconds();
        String path = first.getFilePath();
        TestHost.menu(home, first.getTitle()).findViewById(R.id.dialog_voice_setting_continue).performClick();
        // Continuing opens the sheet in the paused state on the existing file.
        TestHost.waitFor(() -> home.voiceRecordDialog.isShowing()
                && RecorderHelper.getInstance().getRecordingStatus() == RecorderHelper.RecordStatus.RECORDING_PAUSE_PAUSE);
        home.voiceRecordDialog.findViewById(R.id.btn_record).performClick();
        TestHost.waitForStatus(RecorderHelper.RecordStatus.RECORDING_INIT);
        TestHost.pass(1000);
        home.voiceRecordDialog.findViewById(R.id.iv_record_done).performClick();
        // Done is complete only when recording has stopped and the same row's length has grown.
        TestHost.waitFor(() -> !RecorderHelper.getInstance().isInRecording()
                && VoiceInfoDaoUtilsStore.getInstance().queryById(first.getId()).getRecordSeconds() > firstMs);

        VoiceInfo row = VoiceInfoDaoUtilsStore.getInstance().queryById(first.getId());
        // Continuing extends the existing row and file instead of adding a second row.
        assertEquals(1, VoiceInfoDaoUtilsStore.getInstance().queryMainVoiceCount());
        assertEquals(path, row.getFilePath());
        // The row is expected to be the first length plus the extra 1000 ms.
        assertLength(row, firstMs + 1000);
    }

    @Test
    public void deniedMicrophoneRecordsNothing() {
        TestHost.microphonePermission(false);
        home.findViewById(R.id.fab_record).performClick();
        TestHost.answerPermission(home, false);
        TestHost.pass(1000);

        // The denial shows this string's toast, and no sheet, recording or row follows.
        assertEquals(home.getString(R.string.common_please_input_roomid_and_userid), ShadowToast.getTextOfLatestToast());
        assertNull(home.voiceRecordDialog);
        assertFalse(RecorderHelper.getInstance().isInRecording());
        assertEquals(0, VoiceInfoDaoUtilsStore.getInstance().queryMainVoiceCount());
    }

    /** The row holds about that length (plus the host's latency), and so does its file. */
    private static void assertLength(VoiceInfo row, long ms) throws Exception {
        long file = new TestHost.Sound(new File(row.getFilePath())).ms;
        // The window allows 100 ms short and up to 999 ms long; for ms = 2000 this means 1900 to
        // 2999.
        assertTrue(row.getRecordSeconds() + " ms", row.getRecordSeconds() >= ms - 100 && row.getRecordSeconds() < ms + 1000);
        // The stored length and the decoded file's length must agree within 150 ms.
        assertEquals(row.getRecordSeconds(), file, 150);
    }
}
