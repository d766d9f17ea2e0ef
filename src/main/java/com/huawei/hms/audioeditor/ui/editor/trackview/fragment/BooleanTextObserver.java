/*
 * A LiveData observer that passes each value it receives to one of two static handlers on
 * EditPreviewFragment. The selector, fixed at construction, decides which handler gets the value
 * and which type it is cast to.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import androidx.lifecycle.Observer;

/**
 * 布尔值文本观察者
 *
 */
public final class BooleanTextObserver implements Observer {
    public final int selector;
    public final EditPreviewFragment fragment;

    public BooleanTextObserver(EditPreviewFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A selector of 0 treats values as Boolean, and any other selector treats them as String.
        // A value of another type fails the cast here.
        if (this.selector != 0) {
            EditPreviewFragment.onFlagTextChanged(this.fragment, (String) obj);
        } else {
            EditPreviewFragment.onFlagChanged(this.fragment, (Boolean) obj);
        }
    }
}
