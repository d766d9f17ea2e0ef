/*
 * Splash screen that shows the app name with its first character colored and initializes
 * PayConfigManager. Once that reports success, it opens the home screen after a 600 ms delay via
 * ShowHomeTask, which finishes this activity.
 */
package com.bravotor.vrd.ui.main.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.businessframe.mvp.activity.BaseActivity;
import com.bravotor.plat.communication.pay.util.PayConfigManager;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;

import java.lang.ref.WeakReference;

import listener.DialogCallback;

public class SplashActivity extends BaseActivity implements DialogCallback {
    /**
     * Weak reference to this activity; initData reads it once and the success callback checks that
     * value.
     */
    public final WeakReference<SplashActivity> activityRef = new WeakReference<>(this);

    public TextView appNameView;

    @Override
    public final void initData() {
        SplashActivity activity = activityRef.get();
        PayConfigManager.getInstance().initialize(activity, new PayConfigManager.PayConfigListener() {
            @Override
            public void onInitConfigSuccess() {
                LogUtil.d("SplashActivity", "onInitConfigSuccess");
                // The delayed launch is posted only if the activity exists and is not finishing;
                // the post goes through appNameView, which initWidget assigns.
                if (activity != null && !activity.isFinishing()) {
                    appNameView.postDelayed(new ShowHomeTask(SplashActivity.this), 600);
                }
            }
        });
    }

    @Override
    public final IPresenter createPresenter(Context context) {
        // The splash screen uses no presenter.
        return null;
    }

    @Override
    public final boolean shouldUseLightStatusBar() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public final void initWidget() {
        appNameView = findViewById(R.id.tv_name);
        String name = getResources().getString(R.string.app_name);
        SpannableStringBuilder coloredString = new SpannableStringBuilder(name);
        // The span covers range 0 to 1, coloring only the first character, so the app name must
        // not be empty.
        coloredString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF" + "FF" + "41" + "41")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        appNameView.setText(coloredString);
    }
}
