/*
 * Plain dialog base with the same presenter lifecycle as the bottom-sheet variant. Content is
 * inflated at construction, onCreate builds and initializes the presenter before letting the
 * subclass set up widgets and data, and onWillDestroy destroys it. The other view callbacks are
 * empty hooks.
 */
package com.bravotor.plat.businessframe.mvp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.bravotor.plat.businessframe.base.IBaseContract;
import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.util.log.LogUtil;

public abstract class BaseDialog<T extends ExtendedPresenter>
        extends Dialog implements IBaseContract.IView {

    public T mPresenter;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);

        // Because this runs inside the constructor, getLayoutId is called before subclass fields
        // are initialized; inflating with a null parent also drops the layout root's own layout
        // params.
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

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // createPresenter may return null; then only the error is logged and neither initWidget
        // nor initData runs.
        mPresenter = createPresenter(getContext());

        if (mPresenter != null) {
            mPresenter.initialize();
            initWidget();
            initData();
        } else {
            LogUtil.e("BaseBottomSheetDialog", "onDialogCreated(), mPresenter is null");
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
        // Skips destroy when no presenter was created.
        if (mPresenter != null) {
            mPresenter.destroy();
        } else {
            LogUtil.e("BaseBottomSheetDialog", "onDestroyView(), mPresenter is null");
        }
    }

}
