/*
 * Drives the rate dialog from the Me tab of the home screen. Three stars open a feedback screen,
 * whose send button must start a mail intent with the app's name as subject and the typed text
 * trimmed. Five stars must start a view intent for the app's store page.
 */
package com.bravotor.plat.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.TestHost;
import com.bravotor.vrd.ui.main.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's rate dialog: a low rating leads to feedback, which mails what was typed; five stars open the store. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    @Test
    public void lowRatingFeedbackAndFiveStarsStore() {
        HomeActivity home = TestHost.startApp();
        // The rate entry lives on the Me tab, so the tab is opened first.
        home.findViewById(R.id.ll_main_me).performClick();

        rate(home, R.id.btn_star_3);
        // The three-star rating starts the feedback screen, which is opened here as the next
        // started activity.
        Activity feedback = TestHost.nextActivity();
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("  The wave is too small  ");
        feedback.findViewById(R.id.btn_send_mail).performClick();
        Intent mail = shadowOf(TestHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(home.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The typed text had two spaces on each side; the mail body holds it trimmed.
        assertEquals("The wave is too small", mail.getStringExtra(Intent.EXTRA_TEXT));

        rate(home, R.id.btn_star_5);
        Intent store = shadowOf(TestHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link names the app's package.
        assertEquals("market://details?id=com.bravotor.voicerecorder", store.getDataString());
    }

    /**
     * Opens the rate dialog, picks the given star and presses rate; this is used once per rating.
     */
    private static void rate(HomeActivity home, int star) {
        home.findViewById(R.id.tv_rate_the_app).performClick();
        Dialog dialog = TestHost.latestDialog();
        dialog.findViewById(star).performClick();
        dialog.findViewById(R.id.btn_rate).performClick();
    }
}
