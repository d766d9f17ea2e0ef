package com.bravotor.plat.businessframe.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.bravotor.plat.businessframe.mvp.activity.BaseActivity;
import com.bravotor.plat.businessframe.mvp.fragment.BaseFragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the presenters: context, view, a main-thread handler and a handler on a shared worker
 * thread. Subclasses implement IPresenter/ExtendedPresenter themselves (raw or parameterized).
 * Loading calls go to the view when it is a BaseActivity or BaseFragment, else to the context's
 * BaseActivity, on the main thread.
 */
public class BasePresenter<V> {
    private static HandlerThread asyncThread;
    private static final ExecutorService THREAD_POOL = Executors.newCachedThreadPool();

    public final Context context;
    public V view;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler asyncHandler = new Handler(asyncLooper());

    public BasePresenter(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    private static synchronized Looper asyncLooper() {
        if (asyncThread == null) {
            asyncThread = new HandlerThread("BasePresenter-async");
            asyncThread.start();
        }
        return asyncThread.getLooper();
    }

    public void initialize() {
    }

    /** Drops the work this presenter still has queued on its handlers. */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        asyncHandler.removeCallbacksAndMessages(null);
    }

    public Context getContext() {
        return context;
    }

    public V getPresenterView() {
        return view;
    }

    /** Points the presenter at another view (one presenter shared by several views). */
    public void setPresenterView(V view) {
        this.view = view;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public Handler getAsyncHandler() {
        return asyncHandler;
    }

    public void runRunnableInMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public void runRunnableInMainDelay(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public void runRunnableInThread(Runnable runnable) {
        THREAD_POOL.execute(runnable);
    }

    public void showLoading(String message) {
        showLoadingWithCancelable(message, true);
    }

    public void showLoadingWithCancelable(String message, boolean cancelable) {
        runRunnableInMain(() -> {
            if (view instanceof BaseFragment) {
                ((BaseFragment<?>) view).showLoadingWithCancelable(message, cancelable);
            } else if (getActivity() != null) {
                getActivity().showLoadingWithCancelable(message, cancelable);
            }
        });
    }

    public void dismissLoading() {
        runRunnableInMain(() -> {
            if (view instanceof BaseFragment) {
                ((BaseFragment<?>) view).dismissLoading();
            } else if (getActivity() != null) {
                getActivity().dismissLoading();
            }
        });
    }

    private BaseActivity<?> getActivity() {
        if (view instanceof BaseActivity) {
            return (BaseActivity<?>) view;
        }
        return context instanceof BaseActivity ? (BaseActivity<?>) context : null;
    }
}
