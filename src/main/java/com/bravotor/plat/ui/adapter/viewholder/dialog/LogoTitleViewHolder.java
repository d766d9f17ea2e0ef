package com.bravotor.plat.ui.adapter.viewholder.dialog;

import android.view.View;

/**
 * A row with a brand logo before its text.
 */
public class LogoTitleViewHolder extends IconTitleViewHolder {
    public LogoTitleViewHolder(View itemView) {
        super(itemView);
    }
}
