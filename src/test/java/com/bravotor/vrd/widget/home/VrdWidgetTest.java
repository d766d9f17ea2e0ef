/*
 * Starts a recording from the home-screen widget under Robolectric without opening the app. It
 * then pauses, resumes and saves the recording by pressing buttons on the RemoteViews the app
 * builds for the recording state. After each press it waits for the matching recorder status. The
 * saved row's length must count only the stretches that were actually recorded.
 */
package com.bravotor.vrd.widget.home;

import android.appwidget.AppWidgetManager;

import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.recorder.service.RecorderHelper;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home-screen widget records, pauses, resumes and saves without the app open. */
@RunWith(RobolectricTestRunner.class)
public class VrdWidgetTest {

    @Test
    public void recordPauseResumeSave() {
        TestHost.microphone();
        TestHost.microphonePermission(true);
        // The main-list count before recording, which is passed to TestHost.saved after the save.
        long rows = VoiceInfoDaoUtilsStore.getInstance().queryMainVoiceCount();
        AppWidgetManager manager = AppWidgetManager.getInstance(TestHost.app());
        int widget = shadowOf(manager).createWidget(VrdWidget.class, R.layout.widget_home_screen);
        shadowOf(manager).getViewFor(widget).findViewById(R.id.ib_record).performClick();
        TestHost.waitForStatus(RecorderHelper.RecordStatus.RECORDING_INIT);
        TestHost.pass(1000);
        // Robolectric's widget host shows no partial updates: press the buttons of the views the app hands it
        TestHost.press(VrdWidgetHelpUtils.buildRecordingRemoteViews(TestHost.app()), R.id.ib_record_pause);
        TestHost.waitForStatus(RecorderHelper.RecordStatus.RECORDING_PAUSE_PAUSE);
        TestHost.pass(2000);
        TestHost.press(VrdWidgetHelpUtils.buildRecordingRemoteViews(TestHost.app()), R.id.ib_record_resume);
        TestHost.waitForStatus(RecorderHelper.RecordStatus.RECORDING_INIT);
        TestHost.pass(1000);
        TestHost.press(VrdWidgetHelpUtils.buildRecordingRemoteViews(TestHost.app()), R.id.ib_record_save);
        VoiceInfo row = TestHost.saved(rows);

        // About 1000 + 1000 ms were recorded. The lower bound allows 100 ms of shortfall, and the
        // upper bound below 3000 shows that the 2000 ms pause was left out. The value is compared
        // as milliseconds.
        assertTrue(row.getRecordSeconds() + " ms", row.getRecordSeconds() >= 1900 && row.getRecordSeconds() < 3000);
    }
}
