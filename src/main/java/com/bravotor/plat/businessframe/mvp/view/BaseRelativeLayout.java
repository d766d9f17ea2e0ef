/*
 * A RelativeLayout that acts as the view half of an MVP pair. Every constructor leads into the
 * three-argument one, which calls onCreated: that builds the presenter, inflates the layout into
 * this view and then runs the init hooks. Subclasses supply createPresenter and getLayoutId. The
 * visibility callbacks flip mPauseRefresh, which isPauseRefresh reports, and onWillDestroy hands
 * teardown to the presenter. The presenter is initialized before inflation, so its initialize
 * cannot find child views yet.
 */
package com.bravotor.plat.businessframe.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.bravotor.plat.businessframe.base.IBaseContract;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.util.log.LogUtil;

public abstract class BaseRelativeLayout<T extends IPresenter<?>> extends RelativeLayout implements IBaseContract.IView {

    /**
     * Set in onCreated and stays null if createPresenter returns null; initialize and destroy are
     * then skipped with an error log.
     */
    public T mPresenter;
    /**
     * Starts true, so refreshing counts as paused until onVisible runs; onInvisible sets it back.
     */
    public boolean mPauseRefresh = true;

    public BaseRelativeLayout(Context context) {
        this(context, null);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs inside the superclass constructor chain, so a subclass's own field initializers
        // have not run yet when createPresenter, getLayoutId and the init hooks execute.
        onCreated(context, attrs, defStyle);
    }

    public void initData2() {
    }

    public void initAttributes(Context context, AttributeSet attrs) {
    }

    public T getPresenter() {
        return mPresenter;
    }

    public void initWidget() {
    }

    @Override
    public boolean isPauseRefresh() {
        LogUtil.d("BaseRelativeLayout", "isPauseRefresh(), this : ", this, ", mPauseRefresh : ", mPauseRefresh);
        return mPauseRefresh;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.d("BaseRelativeLayout", "onAttachedToWindow(), this : ", this);
    }

    @Override
    public void onCreated(Context context, AttributeSet attrs, int defStyle) {
        LogUtil.d("BaseRelativeLayout", "onCreated(), this : ", this);
        // The cast to T is unchecked, so a presenter of the wrong type is not caught here, only
        // where mPresenter is later used as T.
        mPresenter = (T) createPresenter(getContext());
        if (mPresenter != null) {
            mPresenter.initialize();
        } else {
            LogUtil.e("BaseRelativeLayout", "onActivityCreated(), mPresenter is null");
        }
        // With attachToRoot true the layout's children go directly under this view, so
        // findViewById works in the hooks that follow.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        // Widgets are looked up first, then attributes are applied, then data is loaded.
        initWidget();
        initAttributes(context, attrs);
        initData2();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.d("BaseRelativeLayout", "onDetachedFromWindow(), this : ", this);
    }

    @Override
    public void onInvisible() {
        LogUtil.d("BaseRelativeLayout", "onInvisible(), this : ", this);
        mPauseRefresh = true;
    }

    @Override
    public void onVisible() {
        LogUtil.d("BaseRelativeLayout", "onVisible(), this : ", this);
        mPauseRefresh = false;
    }

    @Override
    public void onWillDestroy() {
        LogUtil.d("BaseRelativeLayout", "onWillDestroy(), this : ", this);
        if (mPresenter != null) {
            mPresenter.destroy();
        } else {
            LogUtil.e("BaseRelativeLayout", "onWillDestroy(), mPresenter is null");
        }
    }

    @Override
    public void onWillInvisible() {
        LogUtil.d("BaseRelativeLayout", "onWillInvisible(), this : ", this);
    }

    @Override
    public void onWillVisible() {
        LogUtil.d("BaseRelativeLayout", "onWillVisible(), this : ", this);
    }

    @Override
    public void setParameter(Object parameter) {
        LogUtil.d("BaseRelativeLayout", "setParameter(), this : ", this, ", parameter : ", parameter);
    }

    @Override
    public void setLifeCycleManageMode(int lifeCycleManageMode) {
    }

    /**
     * The result is cast to T in onCreated and may be null.
     */
    public abstract IPresenter createPresenter(Context context);

    public abstract int getLayoutId();
}
