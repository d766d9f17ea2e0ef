package com.bravotor.vrd.ui.star;

import android.app.Activity;

import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.TestHost;
import com.bravotor.vrd.ui.main.activity.HomeActivity;
import com.bravotor.vrd.widget.main.MainListItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Star a recording from the home list, find it in the star list, unstar it there and see it unstarred at home. */
@RunWith(RobolectricTestRunner.class)
public class StarTest {

    @Test
    public void starAndUnstar() {
        HomeActivity home = TestHost.startApp();
        TestHost.microphone();
        TestHost.microphonePermission(true);
        VoiceInfo row = TestHost.record(home, 500);
        String title = row.getTitle();
        TestHost.waitFor(() -> TestHost.row(home, title) != null);
        TestHost.row(home, title).findViewById(R.id.fl_start).performClick();
        TestHost.waitFor(() -> "1".equals(VoiceInfoDaoUtilsStore.getInstance().queryById(row.getId()).getStarStatus()));

        home.findViewById(R.id.ll_main_me).performClick();
        home.findViewById(R.id.ll_start).performClick();
        Activity stars = TestHost.nextActivity();
        TestHost.waitFor(() -> TestHost.row(stars, title) != null);
        TestHost.row(stars, title).findViewById(R.id.fl_start).performClick();
        TestHost.waitFor(() -> TestHost.row(stars, title) == null);
        assertEquals("0", VoiceInfoDaoUtilsStore.getInstance().queryById(row.getId()).getStarStatus());

        // back on the home list, which reloads on the star list's result, the row's star is off
        stars.onBackPressed();
        shadowOf(home).receiveResult(stars.getIntent(), shadowOf(stars).getResultCode(), shadowOf(stars).getResultIntent());
        TestHost.waitFor(() -> {
            MainListItemView shown = TestHost.row(home, title);
            return shown != null && Boolean.FALSE.equals(shown.findViewById(R.id.btn_start).getTag());
        });
    }
}
