/*
 * Binds a ListMiddleDialog radio row by setting its text from the item's title resource.
 */
package com.bravotor.plat.ui.adapter.viewholder.dialog;

import android.view.View;
import android.widget.TextView;

import com.bravotor.plat.ui.R;
import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.plat.ui.entity.DialogMiddleEntity;

/**
 * A radio row of ListMiddleDialog; tv_title is the radio button.
 */
public class SubRadioTitleHolder extends BaseViewHolder<DialogMiddleEntity> {
    public final TextView title;

    public SubRadioTitleHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void updateHolder(DialogMiddleEntity item) {
        // With a null item or no tv_title in the layout nothing is set, so a reused holder keeps
        // its former text.
        if (item != null && title != null) {
            title.setText(item.getTitleResID());
        }
    }
}
