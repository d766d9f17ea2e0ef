/*
 * Narrows DialogListItemAdapter to DialogMiddleEntity rows; the holder class must have a public
 * (View) constructor.
 */
package com.bravotor.plat.ui.adapter;

import com.bravotor.plat.ui.entity.DialogMiddleEntity;

/**
 * Rows of ListMiddleDialog.
 */
public class DialogMiddleAdapter extends DialogListItemAdapter<DialogMiddleEntity> {

    public DialogMiddleAdapter(int layoutId, Class<BaseViewHolder<DialogMiddleEntity>> holderClass) {
        super(layoutId, holderClass);
    }
}
