package com.bravotor.plat.ui.dialog.callback;

import com.bravotor.plat.ui.entity.DialogListItemEntity;

import listener.ImageClickListener;

/**
 * Delivers a tapped list row together with the caller's bean of type T; also inherits
 * ImageClickListener.
 */
public interface ListItemDialogCallback<T> extends ImageClickListener {
    void onClick(DialogListItemEntity dialogItemEntity, T bean);
}
