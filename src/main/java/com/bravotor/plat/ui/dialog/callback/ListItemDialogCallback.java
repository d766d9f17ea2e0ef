package com.bravotor.plat.ui.dialog.callback;

import com.bravotor.plat.ui.entity.DialogListItemEntity;

import listener.DialogCallback;

/**
 * Delivers a tapped list row together with the caller's bean of type T; also inherits
 * DialogCallback.
 */
public interface ListItemDialogCallback<T> extends DialogCallback {
    void onClick(DialogListItemEntity dialogItemEntity, T bean);
}
