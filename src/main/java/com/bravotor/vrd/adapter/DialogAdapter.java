/*
 * Binds DialogItemEntity rows, each a title plus a RadioButton whose button drawable comes from
 * the item. Row taps are forwarded, with their layout position, to one OnClickListener.
 */
package com.bravotor.vrd.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.base.BaseAdapter;
import com.bravotor.vrd.entity.DialogItemEntity;

/**
 * Rows of the list dialogs: a title and the row's choose icon. The dialogs change the items in
 * place and call notifyDataSetChanged.
 */
public class DialogAdapter extends BaseAdapter<DialogItemEntity> {

    public OnClickListener clickListener;

    public DialogAdapter() {
        super(new DiffUtil.ItemCallback<DialogItemEntity>() {
            @Override
            public boolean areItemsTheSame(@NonNull DialogItemEntity oldItem, @NonNull DialogItemEntity newItem) {
                // Both checks always return false, so any diff treats every item as removed and
                // re-added and rebinds all rows.
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull DialogItemEntity oldItem, @NonNull DialogItemEntity newItem) {
                return false;
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public final View createItemView(ViewGroup parent, int viewType) {
        // With a null parent, View.inflate drops the layout attributes of the item's root.
        return View.inflate(parent.getContext(), R.layout.item_select_dialog, null);
    }

    @Override
    public final BaseViewHolder<DialogItemEntity> createViewHolder(int viewType, View view) {
        return new ItemHolder(view);
    }

    public class ItemHolder extends BaseViewHolder<DialogItemEntity> {
        public final TextView titleView;
        public final RadioButton chooseButton;

        public ItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_title);
            chooseButton = itemView.findViewById(R.id.item_button);
            // The click is taken on the item_layout child, not on the item view itself; the
            // listener is read at click time, so it may be set after binding.
            itemView.findViewById(R.id.item_layout).setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClick(v, getLayoutPosition());
                }
            });
        }

        @Override
        public void updateHolder(DialogItemEntity item) {
            titleView.setText(item.getTitle());
            // getImg is used as the radio's button drawable resource, so the row shows the icon
            // set on the item; the radio's checked state is never set here.
            chooseButton.setButtonDrawable(item.getImg());
        }
    }

    public interface OnClickListener {
        void onClick(View v, int position);
    }
}
