/*
 * Hosts the recycle-bin screen: it inflates activity_recycle and places a RecycleFragment, passing
 * itself as the fragment's callback. It returns no presenter, so the list logic lives in the
 * fragment and the fragment's own presenter.
 */
package com.bravotor.vrd.ui.recycle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.ui.base.BaseRecordListFragment;
import com.bravotor.vrd.ui.base.HomeBaseActivity;
import com.bravotor.vrd.ui.recycle.fragment.RecycleFragment;

public class RecycleActivity extends HomeBaseActivity {

  public static void startActivity(Context context) {
    Intent intent = new Intent(context, RecycleActivity.class);
    // A non-Activity context, such as the application, needs FLAG_ACTIVITY_NEW_TASK for
    // startActivity to launch the screen.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  @Override
  public final IPresenter createPresenter(Context context) {
    return null;
  }

  @Override
  public final BaseRecordListFragment initBaseRecordListFragment() {
    return new RecycleFragment(this);
  }

  @Override
  public final int getLayoutId() {
    return R.layout.activity_recycle;
  }

  @Override
  public final boolean shouldUseLightStatusBar() {
    return true;
  }

  @Override
  public void startOfflineMeeting() {

  }

  @Override
  public void accept(Object o) {

  }

  @Override
  public void onLaunchResultLauncher(String path) {

  }

  @Override
  public void setBottomNavigationVisibility(boolean visibility) {

  }
}
