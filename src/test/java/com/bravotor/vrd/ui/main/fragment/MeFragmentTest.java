/*
 * Opens the Me tab from a fresh start, opens the transcript language list, and picks its third
 * row. After a second fresh start, the Me tab must show the picked language, so the choice
 * outlives the screen on which it was made.
 */
package com.bravotor.vrd.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.TestHost;
import com.bravotor.vrd.dialog.SelectListDialog;
import com.bravotor.vrd.ui.main.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** The Me tab's settings, reached from the home screen's bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Test
    public void theTranscriptLanguageListOpensAndItsChoiceIsKept() {
        HomeActivity home = meTab();
        home.findViewById(R.id.language).performClick();
        SelectListDialog dialog = (SelectListDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.recyclerView;
        // The test waits for at least three rows so that index 2 exists.
        TestHost.waitFor(() -> list.getChildCount() > 2);
        View row = list.getChildAt(2);
        String chosen = ((TextView) row.findViewById(R.id.item_title)).getText().toString();
        row.findViewById(R.id.item_layout).performClick();
        TestHost.waitFor(() -> !dialog.isShowing());

        // meTab() starts the app again, so the label is read from a new screen rather than the one
        // the dialog updated.
        assertEquals(chosen, ((TextView) meTab().findViewById(R.id.language_content)).getText().toString());
    }

    private static HomeActivity meTab() {
        HomeActivity home = TestHost.startApp();
        home.findViewById(R.id.ll_main_me).performClick();
        // The 100 ms pass lets the tab switch settle before the test looks up its views.
        TestHost.pass(100);
        return home;
    }
}
