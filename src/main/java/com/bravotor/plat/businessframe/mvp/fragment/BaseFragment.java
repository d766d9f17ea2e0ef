package com.bravotor.plat.businessframe.mvp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.plat.businessframe.mvp.activity.BaseActivity;

/**
 * MVP Fragment base: the presenter is created and initialized when the fragment is attached and
 * destroyed with it; onCreateView inflates getLayoutId() and runs initWidget, then initData and initList.
 * Loading calls go to the host BaseActivity.
 */
public abstract class BaseFragment<T extends ExtendedPresenter> extends Fragment {
    public Context mContext;
    public T presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (presenter == null) {
            presenter = (T) createPresenter(context);
            if (presenter != null) {
                presenter.initialize();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        initWidget(root);
        initData();
        initList();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    public abstract ExtendedPresenter createPresenter(Context context);

    public abstract int getLayoutId();

    public void initWidget(View root) {
    }

    public void initData() {
    }

    /** Loads the list a list fragment shows, once its views and data are set up. */
    public void initList() {
    }

    public T getPresenter() {
        return presenter;
    }

    public void showLoadingWithCancelable(String message, boolean cancelable) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).showLoadingWithCancelable(message, cancelable);
        }
    }

    public void dismissLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).dismissLoading();
        }
    }
}
