/*
 * Bottom-sheet dialog base that ties a presenter to the dialog's lifecycle. The layout is inflated
 * in the constructor. The presenter is built and initialized in onCreate before the subclass sets
 * up widgets and data, and onWillDestroy releases it.
 */
package com.bravotor.plat.businessframe.mvp.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.plat.businessframe.base.IBaseContract;
import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.util.log.LogUtil;

public abstract class BaseBottomSheetDialog<T extends ExtendedPresenter>
        extends BottomSheetDialog implements IBaseContract.IView {

    /**
     * Null until onCreate assigns it.
     */
    public T mPresenter;

    public BaseBottomSheetDialog(Context context, int theme) {
        super(context, theme);

        // getLayoutId runs here, before subclass field initializers, so it must not read subclass
        // instance fields.
        setContentView(LayoutInflater.from(getContext()).inflate(getLayoutId(), null));
    }

    public abstract int getLayoutId();

    public T getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean isPauseRefresh() {
        return false;
    }

    @Override
    public void setParameter(Object params) {

    }

    /**
     * Final to fix the order: initWidget and initData run only after the presenter is initialized,
     * and are skipped when createPresenter returns null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter = createPresenter(getContext());

        if (mPresenter != null) {
            mPresenter.initialize();
            initWidget();
            initData();
        } else {
            LogUtil.e("BaseBottomSheetDialog", "onBottomSheetDialogCreated(), mPresenter is null");
        }
    }

    @Override
    public void onCreated(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    public abstract void initWidget();

    public abstract void initData();

    public abstract T createPresenter(Context context);

    @Override
    public void onWillVisible() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onWillInvisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void setLifeCycleManageMode(int mode) {

    }

    @Override
    public void onWillDestroy() {
        // The presenter is null if onCreate never ran or createPresenter returned null.
        if (mPresenter != null) {
            mPresenter.destroy();
        } else {
            LogUtil.e("BaseBottomSheetDialog", "onDestroyView(), mPresenter is null");
        }
    }
}
