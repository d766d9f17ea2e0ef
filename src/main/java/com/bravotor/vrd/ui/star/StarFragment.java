/*
 * Fragment of the starred list. It builds a StarPresenter and sends the floating button's taps to
 * the host activity's startRecording(false). Activity launches go through the FragmentCallback as
 * one bundle-activity request. Sorting reads the same setting key as the home list.
 */
package com.bravotor.vrd.ui.star;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.util.launcher.BundleActivityLauncherInputEntity;
import com.bravotor.util.launcher.ResultLauncherType;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.ui.base.BaseRecordListFragment;
import com.bravotor.vrd.ui.base.HomeBaseActivity;
import com.bravotor.vrd.ui.main.FragmentCallback;

/**
 * List of the starred recordings. Its floating button starts a recording; there is no import and
 * no select mode here.
 */
public class StarFragment extends BaseRecordListFragment implements View.OnClickListener {

    public StarFragment() {
    }

    /**
     * The callback is kept by the base class and used by onStartActivity.
     */
    public StarFragment(FragmentCallback callback) {
        super(callback);
    }

    @Override
    public ExtendedPresenter createPresenter(Context context) {
        return new StarPresenter(context, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_star;
    }

    @Override
    public void initWidget(View root) {
        super.initWidget(root);
        topBarSearchView.initTitle(false);
        floatingButton = root.findViewById(R.id.fab_recorde);
        floatingButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getActivity() is null when detached and may be another type, so the tap is dropped
        // unless the host is a HomeBaseActivity.
        if (v.getId() == R.id.fab_recorde && getActivity() instanceof HomeBaseActivity) {
            ((HomeBaseActivity<?>) getActivity()).startRecording(false);
        }
    }

    @Override
    public String getListType() {
        return "Star";
    }

    @Override
    public boolean isHomeList() {
        // Answers true, so the base class treats this list like the home list.
        return true;
    }

    @Override
    public int getSortTitle() {
        // Reads the sort title saved under SORT_HOME_TYPE, the key named for the home list.
        return SettingUtils.getSortTitleRes("SORT_HOME_TYPE");
    }

    @Override
    public void onStartActivity(Class cls, Bundle bundle) {
        // Without a callback the launch is silently skipped.
        if (callback != null) {
            // The class and bundle travel together in one entity, keyed by the
            // ACTION_BUNDLE_ACTIVITY name, for the callback to launch.
            callback.onLaunchResultLauncher(ResultLauncherType.ACTION_BUNDLE_ACTIVITY.name(),
                    new BundleActivityLauncherInputEntity(cls, bundle));
        }
    }

    @Override
    public void importFile() {
    }

    @Override
    public void startImportVideo() {
    }

    @Override
    public void showImportProgress(int progress) {
    }

    @Override
    public void hideImportProgress() {
    }
}
