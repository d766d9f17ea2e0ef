package com.bravotor.plat.ui.adapter.viewholder.dialog;

import android.view.View;

/**
 * A radio row; tv_title is the radio button.
 */
public class RadioViewHolder extends TitleViewHolder {
    public RadioViewHolder(View itemView) {
        super(itemView);
    }
}
