/*
 * Abstract MVP activity base that sets up its presenter and layout in a fixed order, registers
 * itself with AppManager, and owns shared helpers: a lazily created loading dialog, bottom-sheet
 * dialog fragments, keyed result launchers and the in-app update snackbar. onCreate creates the
 * presenter, registers the update-flow launcher, checks the extras, initializes the presenter,
 * styles the status bar, sets either the title-bar shell or the subclass layout, collects
 * launchers, then calls initWidget and initData. onDestroy and onDetachedFromWindow undo this. A
 * night-mode change that differs from the mode captured at creation restarts the activity through
 * the overridden recreate.
 */
package com.bravotor.plat.businessframe.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.bravotor.plat.businessframe.R;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.businessframe.dialog.BaseBottomSheetDialogFragment;
import com.bravotor.plat.businessframe.feedback.FeedBackActivity;
import com.bravotor.plat.ui.dialog.LoadingDialog;
import com.bravotor.util.AppManager;
import com.bravotor.util.DarkModeUtils;
import com.bravotor.util.appupdate.BravotorAppUpdateManager;
import com.bravotor.util.launcher.ResultLauncher;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.ui.main.activity.HomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * MVP Activity基类
 */
public abstract class BaseActivity<T extends IPresenter<?>> extends AppCompatActivity {

    public static final String SAVE_INSTANCE_BUNDLE = "SAVE_INSTANCE_BUNDLE";

    public T presenter;

    public Bundle intentExtras;

    public RelativeLayout contentContainer;
    public TextView titleView, rightBtnText;
    public MaterialButton backButton, rightButton1, rightButton2;
    public RelativeLayout rightBtnLayout;
    public View bottomLine;
    public FragmentManager fragmentManager;
    public LoadingDialog loadingDialog;
    /**
     * Night mode captured in onCreate; onConfigurationChanged compares each new uiMode against it,
     * and recreate passes it to DarkModeUtils.
     */
    public boolean darkMode = false;
    /**
     * Launcher for the update flow's IntentSender request; a result other than RESULT_OK is only
     * logged.
     */
    public ActivityResultLauncher<IntentSenderRequest> resultLauncher;
    /**
     * Keyed launchers filled from getResultLaunchers in onCreate, searched by launchResultLauncher
     * and unregistered in onDestroy.
     */
    public ArrayList<ResultLauncher> resultLaunchers;
    /**
     * Removed from BravotorAppUpdateManager in onDestroy when non-null.
     */
    public AppUpdateListener updateListener;

    /**
     * The default accepts any extras, including null; an override returning false makes onCreate
     * finish before the presenter is initialized or any layout is set.
     */
    public boolean isBundleValid(final Bundle bundle) {
        return true;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Masking keeps only the night bits of uiMode. Example: darkMode false and a new mode of
        // UI_MODE_NIGHT_YES match the first branch, so the activity restarts;
        // UI_MODE_NIGHT_UNDEFINED matches neither branch.
        int currentMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (!darkMode && (currentMode == Configuration.UI_MODE_NIGHT_YES)
                || (darkMode && (currentMode == Configuration.UI_MODE_NIGHT_NO))) {
            LogUtil.d("BaseActivity", "切换模式重启Activity:", getClass().getName());
            recreate();
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null && getIntent() != null && getIntent().getBundleExtra(SAVE_INSTANCE_BUNDLE) != null) {
            getIntent().getBundleExtra(SAVE_INSTANCE_BUNDLE);
        }
        darkMode = DarkModeUtils.isDarkMode(this);
        // The presenter is created before the extras check, but initialize runs only after that
        // check passes.
        presenter = (T) createPresenter(this);
        intentExtras = getIntent().getExtras();
        AppManager.getInstance().addActivity(this);
        // Registered here, ahead of the possible early finish, because AndroidX requires
        // registration before the activity reaches STARTED.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
            if (result.getResultCode() != RESULT_OK){
                LogUtil.e("BaseActivity", "Update flow failed! Result code: " + result.getResultCode());
            }
        });
        if (!isBundleValid(intentExtras)) {
            finish();
            return;
        }
        if (presenter != null) {
            presenter.initialize();
        }
        // Paints a white status bar; the light-status-bar flag is cleared in dark mode and set
        // otherwise, and the other visibility bits are kept by masking.
        if (shouldUseLightStatusBar()) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.color_bs_ui_FFFFFF));
            // setStatusBarColor only takes effect while the window draws its own system bar
            // backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int systemVisibility = window.getDecorView().getSystemUiVisibility();
            if (DarkModeUtils.isDarkMode(this)) {
                window.getDecorView().setSystemUiVisibility(systemVisibility & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
            } else {
                window.getDecorView().setSystemUiVisibility(systemVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // The shell layout hosts the subclass layout inside rl_content; the title-bar fields are
        // looked up only in this branch and stay null otherwise, which setTitle2 checks for.
        if (usesCustomTitleBar()) {
            setContentView(R.layout.bs_activity_base);
            backButton = findViewById(R.id.img_back_container);
            rightButton1 = findViewById(R.id.right_btn1);
            rightButton2 = findViewById(R.id.right_btn2);
            rightBtnText = findViewById(R.id.right_btn_text);
            rightBtnLayout = findViewById(R.id.right_btn_layout);
            titleView = findViewById(R.id.title);
            contentContainer = findViewById(R.id.rl_content);
            bottomLine = findViewById(R.id.bottom_line);
            // Inflated without a parent, so full-size layout params are supplied when it is added
            // to the container.
            View contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
            contentContainer.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            backButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            bottomLine.setVisibility(getBottomLineVisibility());
        } else {
            setContentView(getLayoutId());
        }
        // Keeps a list a subclass may have created already, so launchers are added to it rather
        // than replacing it.
        if (resultLaunchers == null) {
            resultLaunchers = new ArrayList<>();
        }
        resultLaunchers.addAll(getResultLaunchers());
        // These hooks run last, so overrides find the presenter, views and launchers already set
        // up.
        initWidget();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("BaseActivity", "onDestroy(),", this);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        hideAllDialogFragment();
        AppManager.getInstance().removeActivity(this);
        // Only entries whose underlying launcher is non-null are unregistered and released; the
        // rest are skipped.
        if (resultLaunchers != null) {
            for (ResultLauncher resultLauncher : resultLaunchers) {
                if (resultLauncher.getLauncher() != null){
                    resultLauncher.getLauncher().unregister();
                    resultLauncher.release();
                }
            }
        }
        if (updateListener != null) {
            BravotorAppUpdateManager.getInstance().uninstallListener(updateListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.d("BaseActivity", "onDetachedFromWindow(),", this);
        // The presenter is destroyed when the window detaches, separately from the cleanup in
        // onDestroy.
        if (presenter != null) {
            presenter.destroy();
        } else {
            LogUtil.e("BaseActivity", "onDetachedFromWindow(), mPresenter is null");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.d("BaseActivity", "onSaveInstanceState", this);
    }

    /**
     * Builds the dialog once and reuses it; its dismissal is routed through DismissListener to
     * onLoadingDismissed.
     */
    public final void initLoadingDialog() {
        LogUtil.d("BaseActivity", "initProgressDialog()");
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setOnDismissListener(new DismissListener(this));
        }
    }

    /**
     * By default only a FeedBackActivity instance gets the light status bar, and the same test
     * decides the title-bar shell.
     */
    public boolean shouldUseLightStatusBar() {
        return this instanceof FeedBackActivity;
    }

    /**
     * 子类如不需要使用自定义BaseActivity的layout可以重写此方法
     */
    public boolean usesCustomTitleBar() {
        return this instanceof FeedBackActivity;
    }

    @Override
    public void recreate() {
        // Activities other than the one AppManager reports as current use the platform recreate.
        // The current one, if HomeActivity or not following the system mode, finishes and
        // relaunches its own class with a fade; otherwise it passes darkMode to
        // DarkModeUtils.disableFollowSystem instead of restarting.
        if (!equals(AppManager.getInstance().currentActivity())) {
            super.recreate();
        } else {
            boolean followSystem = DarkModeUtils.isFollowSystemMode(this);
            if (this instanceof HomeActivity || !followSystem) {
                finish();
                overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                startActivity(new Intent(BaseActivity.this, this.getClass()));
            } else {
                DarkModeUtils.disableFollowSystem(darkMode);
            }
        }
    }

    //子类必须实现的方法
    public abstract IPresenter createPresenter(Context context);

    public abstract int getLayoutId();

    /**
     * 子类如不需要使用IPresenter可以重写此方法
     *
     * @return 返回presenter对象
     */
    public T getPresenter() {
        return presenter;
    }

    /**
     * 控件事件处理
     */
    public void initWidget() {
    }

    /**
     * 获取数据
     */
    public void initData() {
    }

    /**
     * Called through DismissListener each time the loading dialog is dismissed.
     */
    public void onLoadingDismissed() {
        // children can override
    }

    public void showDialogFragment(BaseBottomSheetDialogFragment fragment) {
        // The support fragment manager is fetched on first show, and the fragment is shown under
        // its own tag.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        if (fragmentManager != null && fragment != null)
            fragment.show(fragmentManager,fragment.getTag());
    }

    public void hideDialogFragment(BaseBottomSheetDialogFragment fragment) {
        // Does nothing until showDialogFragment has set fragmentManager.
        if (fragmentManager != null && fragment != null)
                fragment.dismiss();
    }

    /**
     * Removes every BaseBottomSheetDialogFragment in one transaction; commitAllowingStateLoss is
     * used because this runs from onDestroy, after state may have been saved, where a plain commit
     * would throw.
     */
    public void hideAllDialogFragment() {
        if (fragmentManager == null) {
            return;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseBottomSheetDialogFragment) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
        }
    }

    public void showLoading(String message) {
        // Skipped once the activity is finishing; this variant always makes the dialog cancelable,
        // unlike showLoadingWithCancelable.
        if (isFinishing()) {
            return;
        }
        initLoadingDialog();
        loadingDialog.setCancelable(true);
        loadingDialog.setTitle(message);
        loadingDialog.loading();
    }

    public void showLoadingWithCancelable(String message, boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        initLoadingDialog();
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setTitle(message);
        loadingDialog.loading();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Invoked by AppUpdateListener when a download completes; the indefinite snackbar stays until
     * its RESTART action asks BravotorAppUpdateManager to install the update.
     */
    public final void showUpdateSnackbar() {
        View container = findViewById(android.R.id.content);
        Snackbar snackbar = Snackbar.make(container, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART",v -> {
            BravotorAppUpdateManager.getInstance().installUpdateApp(BaseActivity.this);
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.color_bs_ui_FFFFFF));
        snackbar.show();
    }

    public int getBottomLineVisibility() {
        return View.GONE;
    }

    public List<ResultLauncher> getResultLaunchers() {
        return Collections.emptyList();
    }

    public final void setTitle2(int strResId) {
        if (titleView != null) {
            titleView.setText(getResources().getString(strResId));
        }
    }

    public <D> boolean launchResultLauncher(String keyName, D data) {
        // Passes null as the second argument.
        return launchResultLauncher(keyName, data, null);
    }

    /**
     * Launches only the first launcher whose key matches, compared with TextUtils.equals so two
     * null keys also match; returns false when the list is null or nothing matches.
     */
    public <D> boolean launchResultLauncher(String keyName, D data, D data2) {
        if (resultLaunchers != null) {
            for (ResultLauncher resultLauncher : resultLaunchers) {
                if (TextUtils.equals(resultLauncher.getKeyName(), keyName)) {
                    resultLauncher.launch(data, data2);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same lookup as above, but launches without arguments.
     */
    public boolean launchResultLauncher(String keyName) {
        if (resultLaunchers != null) {
            for (ResultLauncher resultLauncher : resultLaunchers) {
                if (TextUtils.equals(resultLauncher.getKeyName(), keyName)) {
                    resultLauncher.launch();
                    return true;
                }
            }
        }
        return false;
    }
}
