/*
 * Binds a title row and, next to it, an icon taken from the item's icon resource.
 */
package com.bravotor.plat.ui.adapter.viewholder.dialog;

import android.view.View;
import android.widget.ImageView;

import com.bravotor.plat.ui.R;
import com.bravotor.plat.ui.entity.DialogListItemEntity;

/**
 * A row with an icon (iv_icon) before its text.
 */
public class IconTitleViewHolder extends TitleViewHolder {
    public final ImageView icon;

    public IconTitleViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.iv_icon);
    }

    @Override
    public void updateHolder(DialogListItemEntity item) {
        super.updateHolder(item);
        // Resource id 0 means no icon; clearing the drawable then keeps a reused holder from
        // showing the previous row's icon.
        if (item != null && icon != null && item.getIconResID() != 0) {
            icon.setImageResource(item.getIconResID());
        } else if (icon != null) {
            icon.setImageDrawable(null);
        }
    }
}
