/*
 * Binds a text row from the item's title resource and switches the text between red and the
 * layout's own colours.
 */
package com.bravotor.plat.ui.adapter.viewholder.dialog;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bravotor.plat.ui.R;
import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.plat.ui.entity.DialogListItemEntity;

/**
 * A text row (tv_title); red-style items are shown in red.
 */
public class TitleViewHolder extends BaseViewHolder<DialogListItemEntity> {
    public final TextView title;
    private final ColorStateList defaultTitleColors;

    public TitleViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.tv_title);
        // The colours are taken once, before any bind, so they hold the layout's colours and never
        // a red set later.
        defaultTitleColors = title != null ? title.getTextColors() : null;
    }

    @Override
    public void updateHolder(DialogListItemEntity item) {
        if (item != null && title != null) {
            title.setText(item.getTitleResID());
            // Restoring the saved colours matters because holders are reused: a row once bound to
            // a red item would otherwise stay red.
            if (item.isRedStyle()) {
                title.setTextColor(Color.RED);
            } else if (defaultTitleColors != null) {
                title.setTextColor(defaultTitleColors);
            }
        }
    }
}
