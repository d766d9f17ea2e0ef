/*
 * Shows supported languages as text rows and reports the tapped entry through a
 * SelectLanguageListener. Each SelectHolder registers its click handler once, in its constructor,
 * and keeps the entity last bound to it, so a recycled row reports whatever it currently shows.
 * The item callback never matches two entries, so DiffUtil handles every submitted list as a full
 * replacement.
 */
package com.bravotor.vrd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.base.BaseAdapter;
import com.bravotor.vrd.entity.GptSupportLanguageInfo;

public class SelectLanguageAdapter extends BaseAdapter<GptSupportLanguageInfo> {

    public static final String TAG = "SelectLanguageAdapter";

    public SelectLanguageListener itemClickListener;

    public SelectLanguageAdapter(Context context) {
        super(new DiffUtil.ItemCallback<GptSupportLanguageInfo>() {
            @Override
            public boolean areItemsTheSame(@NonNull GptSupportLanguageInfo oldItem, @NonNull GptSupportLanguageInfo newItem) {
                // Returning false means no old entry ever matches a new one, so each submit
                // removes and reinserts every row.
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull GptSupportLanguageInfo oldItem, @NonNull GptSupportLanguageInfo newItem) {
                return false;
            }
        });
    }

    @Override
    public final View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_language, parent, false);
    }

    @Override
    public final BaseViewHolder<GptSupportLanguageInfo> createViewHolder(int viewType, View view) {
        return new SelectHolder(view);
    }

    public void setSelectLanguageListener(SelectLanguageListener listener) {
        itemClickListener = listener;
    }

    public class SelectHolder extends BaseViewHolder<GptSupportLanguageInfo> {

        public final TextView languageNameView;

        /**
         * Set in updateHolder and null until the first bind; the click handler reads it only when
         * the row is tapped.
         */
        public GptSupportLanguageInfo entity;

        public SelectHolder(@NonNull View itemView) {
            super(itemView);
            languageNameView = itemView.findViewById(R.id.tv_language_name);
            itemView.setOnClickListener(view -> {
                // The listener is looked up at tap time, so setSelectLanguageListener still works
                // after holders have been created.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(entity);
                }
            });
        }

        @Override
        public void updateHolder(GptSupportLanguageInfo entity) {
            this.entity = entity;
            // entity.toString() runs on every bind, so updateHolder expects a non-null entity.
            LogUtil.i(TAG, "updateHolder entity = " + entity.toString());

            languageNameView.setText(entity.languageName);
        }
    }

    public interface SelectLanguageListener {
        void onItemClick(GptSupportLanguageInfo entity);
    }

}
