package com.bravotor.vrd.ui.star;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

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
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Star a recording with a finger in its home row's swipe menu, find it in the star list, unstar it there from its menu sheet and see it unstarred at home. */
@RunWith(RobolectricTestRunner.class)
public class StarTest {

    @Test
    public void starAndUnstar() {
        HomeActivity home = TestHost.startApp();
        TestHost.microphone();
        TestHost.microphonePermission(true);
        VoiceInfo row = TestHost.record(home, 500);
        String title = row.getTitle();
        // drag the row left past its menu through the list, then tap the Star icon
        TestHost.waitFor(() -> TestHost.row(home, title) != null);
        MainListItemView shownRow = TestHost.row(home, title);
        View list = (View) shownRow.getParent();
        float y = TestHost.centre(shownRow, list)[1], right = shownRow.getWidth() - 10;
        TestHost.touch(list, right, y, right - 30, y, 10, y, 10, y);
        TestHost.tapCentre(shownRow.findViewById(R.id.btn_start), list);
        TestHost.waitFor(() -> "1".equals(VoiceInfoDaoUtilsStore.getInstance().queryById(row.getId()).getStarStatus()));

        home.findViewById(R.id.ll_main_me).performClick();
        home.findViewById(R.id.ll_start).performClick();
        Activity stars = TestHost.nextActivity();
        TestHost.waitFor(() -> TestHost.row(stars, title) != null);
        // unstar from the row's menu sheet, with a tap on its Star button
        Dialog sheet = TestHost.menu(stars, title);
        View starButton = sheet.findViewById(R.id.btn_voice_setting_start);
        TestHost.waitFor(() -> starButton.getHeight() > 0);
        sheet.findViewById(R.id.bottom_list).scrollTo(0, ((View) starButton.getParent()).getTop());
        TestHost.tapCentre(starButton, sheet.getWindow().getDecorView());
        TestHost.waitFor(() -> TestHost.row(stars, title) == null);
        assertFalse(sheet.isShowing());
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
