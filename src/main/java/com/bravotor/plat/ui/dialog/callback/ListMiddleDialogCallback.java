package com.bravotor.plat.ui.dialog.callback;

import com.bravotor.plat.ui.entity.DialogMiddleEntity;

import listener.ImageClickListener;

/**
 * Same contract as ListItemDialogCallback, but the row arrives as a DialogMiddleEntity.
 */
public interface ListMiddleDialogCallback<T> extends ImageClickListener {
    void onClick(DialogMiddleEntity dialogItemEntity, T bean);
}
