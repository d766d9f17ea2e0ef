/*
 * Starts a recording from home, then pauses, resumes and stops it only through the buttons of the
 * recording notification's content view. The saved row must leave out the paused time.
 */
package com.bravotor.recorder.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.recorder.R;
import com.bravotor.recorder.service.RecorderHelper;
import com.bravotor.vrd.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recording notification's buttons drive a recording started from home to a saved row. */
@RunWith(RobolectricTestRunner.class)
public class RecordNotificationTest {

    @Test
    public void pauseResumeStop() {
        TestHost.microphone();
        TestHost.microphonePermission(true);
        TestHost.startRecording(TestHost.startApp());
        TestHost.pass(1000);
        press(R.id.btn_record);
        TestHost.waitForStatus(RecorderHelper.RecordStatus.RECORDING_PAUSE_PAUSE);
        TestHost.pass(2000);
        press(R.id.btn_record_resume);
        TestHost.waitForStatus(RecorderHelper.RecordStatus.RECORDING_INIT);
        TestHost.pass(1000);
        press(R.id.btn_over);
        VoiceInfo row = TestHost.saved(0);

        // the paused second is not in it
        assertTrue(row.getRecordSeconds() + " ms", row.getRecordSeconds() >= 1900 && row.getRecordSeconds() < 3000);
    }

    /**
     * Finds the posted recording notification by its id and presses the given button in its
     * content view.
     */
    private static void press(int button) {
        NotificationManager manager = (NotificationManager) TestHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
        TestHost.press(shadowOf(manager).getNotification(NotificationUtils.RECORD_NOTIFICATION_ID).contentView, button);
    }
}
