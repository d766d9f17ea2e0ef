/*
 * A RecyclerView adapter that lists speaker entries, each mapping a label to an ExtractorSpeaker.
 * Each row shows the label and a coloured badge holding the label's first character. Tapping the
 * row or its change button passes the row's layout position to ExtractorRenameAdapterListener,
 * which must be set before any tap because the holders call it without a null check.
 */
package com.bravotor.vrd.ui.extractor.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.base.BaseAdapter;
import com.bravotor.vrd.entity.extractor.ExtractorSpeaker;

import java.util.Map;

public class ExtractorRenameAdapter extends BaseAdapter<Map.Entry<String, ExtractorSpeaker>> {
    public ExtractorRenameAdapterListener listener;

    public ExtractorRenameAdapter() {
        super(new DiffUtil.ItemCallback<Map.Entry<String, ExtractorSpeaker>>() {

            // Compares entry references, so an entry rebuilt with equal key and value counts as a
            // new item.
            @Override
            public boolean areItemsTheSame(Map.Entry<String, ExtractorSpeaker> oldItem, Map.Entry<String, ExtractorSpeaker> newItem) {
                return oldItem == newItem;
            }

            // Always false, so every item kept across a list update is rebound.
            @Override
            public boolean areContentsTheSame(Map.Entry<String, ExtractorSpeaker> oldItem, Map.Entry<String, ExtractorSpeaker> newItem) {
                return false;
            }
        });
    }

    @Override
    public final BaseViewHolder<Map.Entry<String, ExtractorSpeaker>> createViewHolder(int viewType, View itemView) {
        return new RenameHolder(itemView);
    }

    @Override
    public final View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rename, parent, false);
    }

    public class RenameHolder extends BaseViewHolder<Map.Entry<String, ExtractorSpeaker>> {
        public final TextView speakerLabelText;
        public final Button speakerLabelButton;

        public RenameHolder(View itemView) {
            super(itemView);

            RelativeLayout renameLayout = itemView.findViewById(R.id.rl_rename);
            speakerLabelButton = itemView.findViewById(R.id.btn_speaker_label);
            Button speakerLabelChangeButton = itemView.findViewById(R.id.btn_speaker_label_change);
            speakerLabelText = itemView.findViewById(R.id.txt_speaker_label);

            // getLayoutPosition is read at click time, so the position reflects the row's current
            // place in the list.
            renameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.rename(getLayoutPosition());
                }
            });

            speakerLabelChangeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.createDialog(getLayoutPosition());
                }
            });
        }

        @Override
        public void updateHolder(Map.Entry<String, ExtractorSpeaker> item) {
            if (item != null) {
                String label = item.getKey();
                speakerLabelText.setText(label);

                // colorPosition indexes SpeakerAdapter.COLOR_RESOURCE and must lie within that
                // array's bounds.
                int colorId = SpeakerAdapter.COLOR_RESOURCE[item.getValue().colorPosition];
                speakerLabelButton.setBackgroundResource(colorId);

                // An empty label gives the badge a string holding only the '\0' character.
                char firstChar = !label.isEmpty() ? label.charAt(0) : '\0';
                String firstCharStr = String.valueOf(firstChar);
                speakerLabelButton.setText(firstCharStr);
            }
        }
    }


    public void setExtractorRenameAdapterListener(ExtractorRenameAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Both methods receive the tapped row's layout position: rename for the row itself,
     * createDialog for the change button.
     */
    public interface ExtractorRenameAdapterListener {
        void createDialog(int position);

        void rename(int position);
    }
}
