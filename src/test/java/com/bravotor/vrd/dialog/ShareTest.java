/*
 * Records one second of audio, then uses the share sheet twice from the row menu. "Share to" must
 * start an intent that carries an ACTION_SEND, whose stream is a content Uri served through the
 * FileProvider and whose bytes equal the recording. "Save to device" must ask for a document to
 * create. The test answers that request with a file Uri in the cache and waits until the app has
 * copied the recording into it.
 */
package com.bravotor.vrd.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.TestHost;
import com.bravotor.vrd.ui.main.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A recording's share sheet: share to another app, and save to the device. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void shareAndSaveToDevice() throws Exception {
        HomeActivity home = TestHost.startApp();
        // Registers FileProvider under that authority so the content resolver below can open the
        // Uri the app shares.
        Robolectric.setupContentProvider(FileProvider.class, "com.bravotor.voicerecorder.owen.fileprovider");
        TestHost.microphone();
        TestHost.microphonePermission(true);
        VoiceInfo row = TestHost.record(home, 1000);
        // The original bytes are read first so that both outputs are compared against the same
        // content.
        byte[] recording = Files.readAllBytes(new File(row.getFilePath()).toPath());

        TestHost.menu(home, row.getTitle()).findViewById(R.id.dialog_voice_setting_share).performClick();
        TestHost.latestDialog().findViewById(R.id.layout_share_to).performClick();
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(TestHost.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme, rather than file, means a receiving app reads the recording through
        // the provider.
        assertEquals("content", shared.getScheme());
        try (InputStream in = TestHost.app().getContentResolver().openInputStream(shared)) {
            assertArrayEquals(recording, in.readAllBytes());
        }

        // The share sheet is opened again from the row menu for the second action.
        TestHost.menu(home, row.getTitle()).findViewById(R.id.dialog_voice_setting_share).performClick();
        TestHost.latestDialog().findViewById(R.id.layout_save_device).performClick();
        // The app started the picker for a result, so the request is taken from the activity's
        // shadow.
        ShadowActivity.IntentForResult create = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        File saved = new File(TestHost.app().getCacheDir(), "picked.mp3");
        // Delivers the picker's answer as if the user had chosen this file; a file Uri lets the
        // test read back what the app writes.
        shadowOf(home).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(saved)));
        // The copy finishes asynchronously, so the test waits until the length matches before
        // comparing bytes.
        TestHost.waitFor(() -> saved.length() == recording.length);
        assertArrayEquals(recording, Files.readAllBytes(saved.toPath()));
    }
}
