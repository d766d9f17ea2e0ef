/*
 * Callback interface whose onClick hands over a tapped DialogMiddleEntity together with the
 * caller's bean of type T.
 */
package com.bravotor.plat.ui.dialog.callback;

import com.bravotor.plat.ui.entity.DialogMiddleEntity;

import listener.DialogCallback;

public interface ListMiddleDialogCallback<T> extends DialogCallback {
    void onClick(DialogMiddleEntity dialogItemEntity, T bean);
}
