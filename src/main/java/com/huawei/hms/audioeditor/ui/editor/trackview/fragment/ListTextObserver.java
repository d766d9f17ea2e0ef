/*
 * A LiveData observer that passes each emitted value to one of two static EditPreviewFragment
 * handlers. Which handler, and which cast, is fixed by the selector given to the constructor.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * 检测列表文本改变观察者
 *
 */
public final class ListTextObserver implements Observer {
    public final int selector;
    public final EditPreviewFragment fragment;

    public ListTextObserver(EditPreviewFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Any nonzero selector expects String values, while 0 expects a List. The list is passed
        // on as a raw type without any check on its elements.
        if (this.selector != 0) {
            EditPreviewFragment.onTextChanged(this.fragment, (String) obj);
        } else {
            EditPreviewFragment.onListChanged(this.fragment, (List) obj);
        }
    }
}
