package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import androidx.lifecycle.Observer;

/**
 * 时间值观察者
 *
 */
public final class TimeValueObserver implements Observer {
    public final int TimeValueObserver;
    public final EditPreviewFragment fragment;

    public TimeValueObserver(EditPreviewFragment editPreviewFragment, int i) {
        this.TimeValueObserver = i;
        this.fragment = editPreviewFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Any non-zero selector goes to the secondary handler, and only 0 goes to the primary one.
        // A value that is not a Long throws ClassCastException.
        if (this.TimeValueObserver != 0) {
            EditPreviewFragment.onSecondaryTimeChanged(this.fragment, (Long) obj);
        } else {
            EditPreviewFragment.onPrimaryTimeChanged(this.fragment, (Long) obj);
        }
    }
}
