package com.bravotor.vrd.ui.star;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.recorder.notification.NotificationUtils;
import com.bravotor.recorder.utils.RecordConfig;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.ui.base.BaseRecordListFragment;
import com.bravotor.vrd.ui.base.HomeBaseActivity;
import com.bravotor.vrd.ui.base.HomeBasePresenter;

/**
 * Starred recordings screen. It records like the home screen, but what is recorded or continued
 * here is starred.
 */
public class StarActivity extends HomeBaseActivity {

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, StarActivity.class));
    }

    @Override
    public final IPresenter createPresenter(Context context) {
        // Converts a voice to WAV before continuing it, as on the home screen.
        return new HomeBasePresenter<>(context, this);
    }

    @Override
    public final BaseRecordListFragment initBaseRecordListFragment() {
        return new StarFragment(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public final boolean shouldUseLightStatusBar() {
        return true;
    }

    @Override
    public String getStarStatus() {
        return "1";
    }

    @Override
    public void showRecord(RecordConfig recordConfig) {
        // The recording notification leads back here until the recording is saved.
        NotificationUtils.mCurrentAction = NotificationUtils.ACTION_STAR_CLASS;
        super.showRecord(recordConfig);
    }

    @Override
    public void startOfflineMeeting() {
    }

    @Override
    public void setBottomNavigationVisibility(boolean isVisible) {
    }
}
