/*
 * A LiveData observer for Long time values. It sends each value to one of two static
 * EditPreviewFragment handlers, chosen by the selector set at construction.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import androidx.lifecycle.Observer;

/**
 * 时间值观察者
 *
 */
public final class TimeValueObserver implements Observer {
    public final int selector;
    public final EditPreviewFragment fragment;

    public TimeValueObserver(EditPreviewFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A nonzero selector routes to the secondary handler and 0 routes to the primary one. Both
        // cast to Long, so a null value is passed through as is.
        if (this.selector != 0) {
            EditPreviewFragment.onSecondaryTimeChanged(this.fragment, (Long) obj);
        } else {
            EditPreviewFragment.onPrimaryTimeChanged(this.fragment, (Long) obj);
        }
    }
}
