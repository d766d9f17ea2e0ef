/*
 * Handles the answer from a permissions prompt. It closes the fragment's prompt dialog and, for
 * one answer, applies a ringtone using the request code stored at construction.
 */
package com.bravotor.vrd.ui.base;

import androidx.annotation.NonNull;

import com.bravotor.vrd.dialog.PermissionsPromptDialog;

public final class RecordPermissionListener implements PermissionsPromptDialog.permissionsListener {
    @NonNull
    public final BaseRecordListFragment fragment;
    public final int requestCode;

    public RecordPermissionListener(@NonNull BaseRecordListFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void permissionsCallback(int type) {
        BaseRecordListFragment fragment = this.fragment;
        // Type 1 only dismisses, and type 0 dismisses and then calls setRingtone. Any other type
        // leaves the dialog open and does nothing.
        if (type == 1) {
            fragment.mPromptDialog.dismiss();
        } else if (type == 0) {
            fragment.mPromptDialog.dismiss();
            fragment.setRingtone(requestCode);
        } else {
            String unused = BaseRecordListFragment.TAG;
        }
    }
}
