/*
 * Runs three checks on the home list, each from a fresh app start. Two short recordings made back
 * to back must get different titles. Picking the first entry in the sort dialog must put its label
 * into the sort bar. Choosing ringtone from a recording's share sheet, under set-as, must make a
 * MediaStore audio Uri the default ringtone.
 */
package com.bravotor.vrd.ui.main.fragment;

import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.TestHost;
import com.bravotor.vrd.dialog.SelectSortTypeDialog;
import com.bravotor.vrd.ui.main.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The home list: recording into it, its sort and a row's share actions. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void twoNewRecordingsGetTwoDifferentTitles() {
        HomeActivity home = TestHost.startApp();
        TestHost.microphonePermission(true);
        TestHost.microphone();
        String first = TestHost.record(home, 300).getTitle();
        // The two recordings are only 300 ms apart, so titles built from the time to the second
        // alone could match; the assertion requires them to differ.
        String second = TestHost.record(home, 300).getTitle();
        assertNotEquals(first, second);
    }

    @Test
    public void theSortLabelFollowsTheChoice() {
        HomeActivity home = TestHost.startApp();
        home.findViewById(R.id.ll_sort).performClick();
        SelectSortTypeDialog dialog = (SelectSortTypeDialog) ShadowDialog.getLatestDialog();
        // The dialog's rows exist only after the recycler has laid them out, so the test waits for
        // a child.
        TestHost.waitFor(() -> dialog.recyclerView.getChildCount() > 0);
        View row = dialog.recyclerView.getChildAt(0);
        // The label is read before the click so it can be compared with the sort bar afterwards.
        String chosen = ((TextView) row.findViewById(R.id.item_title)).getText().toString();
        row.findViewById(R.id.item_layout).performClick();
        // The dialog closing marks that the choice has been applied.
        TestHost.waitFor(() -> !dialog.isShowing());

        assertEquals(chosen, ((TextView) home.findViewById(R.id.tv_sort)).getText().toString());
    }

    @Test
    public void aRingtoneSetFromTheListBecomesTheDefaultRingtone() {
        HomeActivity home = TestHost.startApp();
        TestHost.microphonePermission(true);
        TestHost.microphone();
        String title = TestHost.record(home, 300).getTitle();
        TestHost.menu(home, title).findViewById(R.id.dialog_voice_setting_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_set_as).performClick();
        // Set-as opens a further dialog, from which ringtone is picked.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_ringtone).performClick();
        // the copy into MediaStore runs on its own thread
        TestHost.waitFor(() -> RingtoneManager.getActualDefaultRingtoneUri(home, RingtoneManager.TYPE_RINGTONE) != null);
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(home, RingtoneManager.TYPE_RINGTONE);
        // Stripping the trailing "/id" leaves the collection Uri; for example, .../audio/media/42
        // becomes .../audio/media, so the check holds whatever id the insert received.
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString(), ringtone.toString().replaceFirst("/\\d+$", ""));
    }
}
