/*
 * Base activity for record-list screens that checks for background restriction after a permission
 * result, before recording may go on. When request code 101 is granted, it reads a stored one-time
 * flag and, on Android P and later, asks the system whether the app is background restricted. It
 * then either shows a dialog once or calls the subclass's continueRecord. App bar state changes
 * pause the shared list playback helper.
 */
package com.bravotor.vrd.ui.base;

import android.app.ActivityManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.huawei.hms.audioeditor.ui.R;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.mvp.activity.BaseActivity;
import com.bravotor.plat.ui.utils.PermissionUtils;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.ui.main.AppbarState;
import com.bravotor.vrd.ui.main.ToolbarState;
import com.bravotor.vrd.widget.MainTopBarSearchView;
import com.bravotor.vrd.widget.audioplay.AudioPlayItemView;
import com.bravotor.vrd.widget.main.MainListItemHelpUtils;
import com.bravotor.vrd.widget.main.MainListItemView;

import java.util.List;

public abstract class BaseRecordListActivity extends BaseActivity<IBaseAudioListContract.IBaseAudioListPresenter> implements IBaseAudioListContract.IBaseAudioListView, MainTopBarSearchView.OnTopBarStateChangeListener, AudioPlayItemView.OnClickListener{
    public static final String TAG = "BaseRecordListActivity";
    public static final String ACTIVE_LIFE_PAUSE = "onPause";
    public static final String ACTIVE_LIFE_RESUME = "onResume";

    /**
     * Created on the first restricted result and reused afterwards; null until then.
     */
    public AlertDialog backgroundRestrictionDialog;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Declared final with an empty body, so subclasses cannot supply their own data loading
     * through this hook.
     */
    @Override
    public final void initData() {
    }


    @Override
    public void onToolBarStateChange(ToolbarState state) {

    }

    @Override
    public void onSelectAll(boolean selectAll) {

    }

    @Override
    public void onSelectDone() {

    }

    @Override
    public void onShowSortDialog() {

    }

    @Override
    public void onSearchTextChange(String searchText) {

    }

    @Override
    public void onAppBarStateChange(AppbarState state) {
        // Any app bar state change pauses whatever the shared helper singleton is playing.
        MainListItemHelpUtils.getInstance().pause();
    }


    @Override
    public void onClick(int type, VoiceInfo voiceInfo, MainListItemView view, AudioPlayItemView.ItemInfo itemInfo) {
        if (type == 5) {

        } else if (type == 6) {
        }

    }

    @Override
    public void onRefreshVoiceInfo(VoiceInfo voiceInfo) {

    }

    @Override
    public void onRefreshDataList(List<VoiceInfo> list, int position) {

    }

    @Override
    public void onCompleteDelete(List<VoiceInfo> list) {
        if (list.size() == 1) {
            for (VoiceInfo voiceInfo : list) {
            }
            return;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are left to the superclass call above.
        if (requestCode == 101) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                // Defaults to false, so the first restricted result on a device shows the dialog.
                final boolean isCheckedBackgroundRestricted = SharedPreferencesUtils.getBoolean(BaseRecordListActivity.this, "Checked_Background_Restricted_Setting", false);
                LogUtil.d(TAG, "checkBackgroundRestrictedSetting(): isCheckedBackgroundRestricted = " + isCheckedBackgroundRestricted);
                boolean isBackgroundRestricted = false;
                // isBackgroundRestricted is available from API 28, so on older releases
                // restriction stays false and the flow goes straight to continueRecord.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ActivityManager activityManager =  (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                    isBackgroundRestricted = activityManager.isBackgroundRestricted();
                    LogUtil.d(TAG, "isBackgroundRestricted() = ", isBackgroundRestricted);
                }
                // Example: restricted and flag false sets the flag and shows the dialog; a later
                // grant while still restricted finds the flag true and calls continueRecord
                // directly.
                if (isBackgroundRestricted && !isCheckedBackgroundRestricted) {
                    // Written before the dialog is shown, so it appears at most once per stored
                    // preference, however the user dismisses it.
                    SharedPreferencesUtils.putBoolean(BaseRecordListActivity.this, "Checked_Background_Restricted_Setting", true);
                    if (backgroundRestrictionDialog == null) {
                        // Both button listeners receive this activity; the dialog is built only
                        // when the field is null.
                        backgroundRestrictionDialog = new MaterialAlertDialogBuilder(BaseRecordListActivity.this)
                                .setTitle(getString(com.bravotor.voicerecorder.R.string.authorization_request))
                                .setMessage(getString(com.bravotor.voicerecorder.R.string.authorization_request_message))
                                .setPositiveButton(getString(com.bravotor.voicerecorder.R.string.app_setting), new BatteryOptimizationClickListener(BaseRecordListActivity.this))
                                .setNegativeButton(getString(com.huawei.hms.audioeditor.ui.R.string.cancel), new ContinueRecordClickListener(BaseRecordListActivity.this))
                                .create();
                    }
                    backgroundRestrictionDialog.show();
                } else {
                    continueRecord();
                }

            } else {
                // On denial only a short toast appears and continueRecord is not called.
                ToastUtils.showShort(BaseRecordListActivity.this, getString(com.bravotor.voicerecorder.R.string.common_please_input_roomid_and_userid));
            }
        }
    }


    /**
     * Invoked when recording can proceed without the restriction dialog; each concrete screen
     * implements it.
     */
    public abstract void continueRecord();

}
