/*
 * Demo screen wired to the MVP base activity. createPresenter supplies a DemoPresenter bound to
 * this activity as its DemoView, and the remaining overrides return fixed values or do nothing.
 */
package com.bravotor.vrd.businessdemo;

import android.content.Context;
import android.content.Intent;

import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.businessframe.mvp.activity.BaseActivity;

import view.DemoView;

public class DemoActivity extends BaseActivity implements DemoView {
	
    @Override
    public final IPresenter createPresenter(Context context) {
        // A new presenter is built on each call, with this activity passed as the view it reports
        // to.
        return new DemoPresenter(context, this);
    }
    
    @Override
    public final boolean usesCustomTitleBar() {
        return true;
    }
    
    @Override
    public final int getLayoutId() {
        return 0;
    }
    
    @Override
    public final void initWidget() {
    
    }
    
    @Override
    public final void initData() {
    
    }
    
    @Override
    public final boolean shouldUseLightStatusBar() {
        return true;
    }
    
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intent.getExtras();
    }
}
