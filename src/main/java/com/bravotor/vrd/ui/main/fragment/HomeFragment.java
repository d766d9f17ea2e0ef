/*
 * Shows the home recording list and adds an import-progress panel, a subscription tip banner and a
 * floating button to the base list fragment. Work such as deleting rows, cancelling imports,
 * saving cover images and transcribing goes to the HomeFragmentPresenter built in createPresenter.
 * initList registers a local receiver for subscription broadcasts, and onDestroy unregisters it.
 * Both those broadcasts and the app-bar and toolbar changes call refreshViews, which posts to the
 * UI thread and hides the tip banner once PayUtils reports a subscription.
 */
package com.bravotor.vrd.ui.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.plat.communication.pay.util.PayConfigManager;
import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.util.launcher.BundleActivityLauncherInputEntity;
import com.bravotor.util.launcher.ResultLauncherType;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.dialog.SelectImportFromDialog;
import com.bravotor.vrd.ui.base.BaseRecordListFragment;
import com.bravotor.vrd.ui.main.AppbarState;
import com.bravotor.vrd.ui.main.FragmentCallback;
import com.bravotor.vrd.ui.main.ToolbarState;
import com.bravotor.vrd.ui.main.presenter.HomeFragmentPresenter;
import com.bravotor.vrd.widget.main.MainListItemHelpUtils;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The no-argument constructor leaves callback unset, so the code that launches through callback
 * does nothing in that case.
 */
public class HomeFragment extends BaseRecordListFragment implements View.OnClickListener {

    public static final String KEY_REQUEST_CODE = "KEY_REQUEST_CODE";
    public CircularProgressIndicator importProgress;
    public LinearLayout importVideoLayout;
    public TextView importProgressText;
    public TextView importCancelView;
    public RelativeLayout vipTipsLayout;
    public TextView trialTipInfo;
    public ImageView trialTipIcon;
    public SelectImportFromDialog importDialog;
    public LocalUpdateReceiver updateReceiver;

    public HomeFragment() {
    }

    public HomeFragment(FragmentCallback callback) {
        super(callback);
    }

    @Override
    public ExtendedPresenter createPresenter(Context context) {
        return new HomeFragmentPresenter(context, this);
    }

    @Override
    public int getSortTitle() {
        // The title resource comes from the sort setting stored under "SORT_HOME_TYPE", so this
        // list keeps its own sort order.
        return SettingUtils.getSortTitleRes("SORT_HOME_TYPE");
    }

    @Override
    public boolean isHomeList() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initWidget(View view) {
        super.initWidget(view);
        // If the fragment is not attached, this returns early. The widget fields below stay
        // unbound and no click listeners are attached.
        if (getActivity() == null) {
            return;
        }
        floatingButton = view.findViewById(R.id.fab_recorde);
        importProgress = view.findViewById(R.id.cir_import_progress);
        importVideoLayout = view.findViewById(R.id.ll_import_video);
        importProgressText = view.findViewById(R.id.tv_import_progress);
        importCancelView = view.findViewById(R.id.tv_import_cancel);
        TextView importCountView = view.findViewById(R.id.tv_import_count);
        vipTipsLayout = view.findViewById(R.id.layout_vip_tips);
        trialTipInfo = view.findViewById(R.id.layout_trial_tip_info);
        trialTipIcon = view.findViewById(R.id.layout_trial_tip_icon);

        // Colour the first letter of the app name in the title
        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(getResources().getString(R.string.app_name));
        // The span covers index 0 to 1 with EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
        // later is not coloured red.
        mSpannableStringBuilder.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FFFF4141")),
                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        topBarSearchView.setTitle(mSpannableStringBuilder);

        floatingButton.setOnClickListener(this);
        importCancelView.setOnClickListener(this);

        vipTipsLayout.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is reloaded only when a current row is already set. It uses the stored home
        // sort with 0 as the second argument, and this happens before the base class builds the
        // view.
        if (currentVoiceInfo != null) {
            updateDataList(SettingUtils.getHomeSort(), 0);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initList() {
        super.initList();
        updateReceiver = new LocalUpdateReceiver();
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("ACTION_SUB_SUCCESS");
        mIntentFilter.addAction("ACTION_INIT_SUB_STATUS_SUCCESS");
        // The receiver is registered on the application-wide LocalBroadcastManager, so it only
        // gets in-process broadcasts. unRegisterBroadcast removes it when onDestroy runs.
        LocalBroadcastManager.getInstance(VrdApplication.getInstance()).registerReceiver(updateReceiver, mIntentFilter);
    }

    @Override
    public void prepareList() {
        MainListItemHelpUtils.getInstance().clearAndInit(false);
    }

    public void unRegisterBroadcast() {
        // The null check covers a fragment destroyed before initList ever ran.
        if (updateReceiver != null)
            LocalBroadcastManager.getInstance(VrdApplication.getInstance()).unregisterReceiver(updateReceiver);
    }

    @Override
    public String getListType() {
        return "Default";
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fab_recorde) {
            // Outside select mode, a press on the button does nothing here. onToolBarStateChange
            // also hides the button in that case.
            if (topBarSearchView.getToolBarState() == ToolbarState.SELECT_MODE) {
                // Only rows flagged as selected are collected. If none are flagged, an empty list
                // still goes to the presenter.
                List<VoiceInfo> mChooseList = dataList.stream().filter(voiceInfo -> voiceInfo.isSelected()).collect(Collectors.toList());
                getPresenter().deleteDataList(mChooseList);
            }
        } else if (id == R.id.tv_import_cancel) {
            // The panel is hidden at once, before the presenter is asked to stop the import.
            importVideoLayout.setVisibility(View.GONE);
            getPresenter().cancelImport();
        } else if (v.getId() == R.id.layout_vip_tips) {
            // An already subscribed user only has the banner hidden. No report is sent and the
            // subscription page is not opened.
            if (PayUtils.isSubscribed()) {
                vipTipsLayout.setVisibility(View.GONE);
                return;
            }

            LogReportUtils.getInstance().report("home_pop_sub", "", "");


            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_SHOW_ANIM", false);
            // The subscription page opens through PayConfigManager with this fragment's context.
            PayConfigManager.getInstance().openSubPageNew(getContext());
        }
    }

    @Override
    public void showImportProgress(int importProgressNum) {
        LogUtils.d("HomeFragment", "showImportProgress: " + importProgressNum);
        // The value is shown as given, with no clamping: 42 shows "42%". Exactly 100 also hides
        // the panel, while any other value leaves it as it is.
        importProgress.setProgress(importProgressNum);
        importProgressText.setText(importProgressNum + "%");
        if (importProgressNum == 100) {
            importVideoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void startImportVideo() {
        // The progress resets only when the panel is hidden. A second start during an import keeps
        // the current progress.
        if (importVideoLayout.getVisibility() == View.GONE) {
            importProgress.setProgress(0);
            importProgressText.setText("0%");
            importVideoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideImportProgress() {
        importVideoLayout.setVisibility(View.GONE);
    }

    @Override
    public void onInitConfigSuccess() {
        refreshViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshViews();
    }

    @Override
    public void importFile() {
        // The dialog and its listener are created once, on the first call, and the same instance
        // is shown again later.
        if (importDialog == null) {
            importDialog = new SelectImportFromDialog(getActivity());
            importDialog.setListener(new SelectImportFromDialog.SelectFileListener() {
                @Override
                public void selectFileFromGoogleDrive() {
                    launchResultLauncher(ResultLauncherType.ACTION_PICK_GOOGLE_DRIVE.name(), null);
                }

                @Override
                public void selectFileFromOneDrive() {
                    launchResultLauncher(ResultLauncherType.ACTION_PICK_ONE_DRIVE.name(), null);
                }

                @Override
                public void selectFileFromDropbox() {
                    launchResultLauncher(ResultLauncherType.ACTION_PICK_DROPBOX.name(), null);
                }

                @Override
                public void selectVideoFile() {
                    launchResultLauncher(ResultLauncherType.ACTION_PICK_VIDEO.name(), null);
                }

                @Override
                public void selectAudioFile() {
                    // This source is the only one that passes extra input: a MIME list that allows
                    // both video and audio files.
                    launchResultLauncher(ResultLauncherType.ACTION_GET_CONTENT_MULTI.name(), "video/*;audio/*");
                }
            });
        }
        importDialog.show();
    }

    @Override
    public void updateListView(int action, List<VoiceInfo> list) {
        super.updateListView(action, list);
        try {
            // The banner's top margin depends on the list: dimen_16 when it is empty, dimen_0 when
            // it has rows. Any exception, such as a cast failure on layout params that are not
            // RelativeLayout params, is only printed.
            if (isEmptyList()) {
                int vipTipsTopHeight = getResources().getDimensionPixelOffset(R.dimen.dimen_16);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vipTipsLayout.getLayoutParams();
                lp.topMargin = vipTipsTopHeight;
                vipTipsLayout.setLayoutParams(lp);
            } else {
                int vipTipsTopHeight = getResources().getDimensionPixelOffset(R.dimen.dimen_0);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vipTipsLayout.getLayoutParams();
                lp.topMargin = vipTipsTopHeight;
                vipTipsLayout.setLayoutParams(lp);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Transcription is requested for every list update, whether or not the margin change above
        // succeeded.
        getPresenter().realTimeTranscript(list);
    }

    // Updates the subscription tips on the UI thread
    public void refreshViews() {
        // Broadcasts can arrive off the UI thread, so the view change is posted with
        // runOnUiThread. The method only hides the banner and never makes it visible.
        ViewUtils.runOnUiThread(() -> {
            if (PayUtils.isSubscribed()) {
                vipTipsLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Action 1 shows not_enough_minutes and action 2 shows home_sub_button_title. Any other value
     * keeps not_enough_ads; for example, action 0 shows not_enough_ads with ic_transcribe_sms.
     */
    public void updateTrialTip(int action) {
        int tipInfo = R.string.not_enough_ads;
        if (action == 1) {
            tipInfo = R.string.not_enough_minutes;
        } else if (action == 2) {
            tipInfo = R.string.home_sub_button_title;
        }

        this.trialTipInfo.setText(tipInfo);
        // Only action 2 uses ic_sms; every other action uses ic_transcribe_sms.
        this.trialTipIcon.setImageResource(action == 2 ? R.drawable.ic_sms : R.drawable.ic_transcribe_sms);
    }

    @Override
    public void onStartActivity(Class cls, Bundle bundle) {
        if (callback != null) {
            // The class and bundle are wrapped in one entity and started through the callback's
            // result launcher under ACTION_BUNDLE_ACTIVITY.
            BundleActivityLauncherInputEntity value = new BundleActivityLauncherInputEntity(cls, bundle);
            this.callback.onLaunchResultLauncher(ResultLauncherType.ACTION_BUNDLE_ACTIVITY.name(), value);
        }
    }

    @Override
    public void onDestroy() {
        LogUtil.d("HomeFragment", "onDestroy");
        // The receiver is removed before super.onDestroy, so it stops getting broadcasts while the
        // fragment is being torn down.
        unRegisterBroadcast();
        super.onDestroy();
    }

    @Override
    public void onAppBarStateChange(AppbarState state) {
        super.onAppBarStateChange(state);
        // Search mode hides the button, shows the bottom navigation and hides the banner. Leaving
        // search mode does not show the banner again.
        if (state == AppbarState.SEARCH_MODE) {
            if (this.floatingButton != null) {
                this.floatingButton.hide();
                if (this.callback != null) {
                    this.callback.setBottomNavigationVisibility(true);
                }

            }
            this.vipTipsLayout.setVisibility(View.GONE);
        } else {
            refreshViews();
        }
    }

    @Override
    public void onToolBarStateChange(ToolbarState state) {
        super.onToolBarStateChange(state);
        // Select mode turns the button into a delete action that onClick handles, and hides the
        // bottom navigation. Any other state hides the button and shows the navigation again.
        if (state == ToolbarState.SELECT_MODE) {

            if (this.floatingButton != null) {
                this.floatingButton.setImageResource(R.drawable.ic_main_delete_float);
                this.floatingButton.show();
                if (this.callback != null) {
                    this.callback.setBottomNavigationVisibility(false);
                }

            }

            this.vipTipsLayout.setVisibility(View.GONE);
        } else {
            if (this.floatingButton != null) {
                this.floatingButton.hide();
                if (this.callback != null) {
                    this.callback.setBottomNavigationVisibility(true);
                }

            }
            refreshViews();
        }
    }

    public void saveCoverImageFile(Uri uri) {
        // currentVoiceInfo is the row whose cover is being changed (set by the base list fragment).
        getPresenter().saveCoverImageFile(uri, currentVoiceInfo);
    }

    /**
     * As an inner class, the receiver holds a reference to this fragment. Both handled actions end
     * in refreshViews, since onInitConfigSuccess only calls refreshViews.
     */
    public class LocalUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (intent.getAction() == null) {
                return;
            }
            // Any other action falls through the switch and is ignored.
            switch (intent.getAction()) {
                case "ACTION_SUB_SUCCESS":
                    LogUtils.d("HomeFragment", "ACTION_SUB_SUCCESS");
                    // Exceptions are caught here, so a failed UI refresh cannot escape from
                    // onReceive.
                    try {
                        onInitConfigSuccess();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "ACTION_INIT_SUB_STATUS_SUCCESS":
                    LogUtils.d("HomeFragment", "ACTION_INIT_SUB_STATUS_SUCCESS");
                    try {
                        refreshViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    }
}
