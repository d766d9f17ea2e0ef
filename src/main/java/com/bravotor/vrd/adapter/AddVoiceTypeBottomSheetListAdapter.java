/*
 * Binds each AddVoiceViewPage to one full-size item view through BaseAdapter, and reports taps
 * through a single AddVoiceTypeListener set after construction. Each holder wires its clicks once,
 * when it is created, and reads the listener only at click time, so a listener set later still
 * receives them.
 */
package com.bravotor.vrd.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.base.BaseAdapter;
import com.bravotor.vrd.dialog.AddVoiceTypeDialog;
import com.bravotor.vrd.entity.AddVoiceViewPage;

/**
 * Pages of the add-voice sheet: each page's button starts its way of adding a voice; page 0 also
 * shows the record mode, which opens the mode picker.
 */
public class AddVoiceTypeBottomSheetListAdapter extends BaseAdapter<AddVoiceViewPage> {

    public final AddVoiceTypeDialog dialog;
    public AddVoiceTypeListener listener;

    public AddVoiceTypeBottomSheetListAdapter(AddVoiceTypeDialog dialog) {
        super(new DiffUtil.ItemCallback<AddVoiceViewPage>() {
            @Override
            public boolean areItemsTheSame(@NonNull AddVoiceViewPage oldItem, @NonNull AddVoiceViewPage newItem) {
                // Identity decides whether two pages are the same item.
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(@NonNull AddVoiceViewPage oldItem, @NonNull AddVoiceViewPage newItem) {
                // Always false, so a page that stays in a new list still counts as changed and is
                // rebound.
                return false;
            }
        });
        this.dialog = dialog;
    }

    public void setAddVoiceTypeListener(AddVoiceTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public final View createItemView(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_add_voice, null);
        // View.inflate with a null parent drops the layout root's layout params, so the item is
        // given MATCH_PARENT in both directions here.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public final BaseViewHolder<AddVoiceViewPage> createViewHolder(int viewType, View view) {
        return new PageHolder(view);
    }

    public class PageHolder extends BaseViewHolder<AddVoiceViewPage> {
        public final View modeLayout;
        public final TextView modeText;
        public final FloatingActionButton addButton;

        public PageHolder(View itemView) {
            super(itemView);
            modeLayout = itemView.findViewById(R.id.dialog_add_select_record_mode);
            modeText = itemView.findViewById(R.id.dialog_add_record_mode);
            addButton = itemView.findViewById(R.id.dialog_add_voice);
            addButton.setOnClickListener(v -> {
                if (listener != null) {
                    // This is the position as currently laid out; it is NO_POSITION (-1) while the
                    // holder has no layout position.
                    listener.onAddVoice(getLayoutPosition());
                }
            });
            modeLayout.setOnClickListener(v -> {
                if (listener != null) {
                    // The mode picker does not depend on the page, so no position is passed.
                    listener.onSelectRecordMode();
                }
            });
        }

        @Override
        public void updateHolder(AddVoiceViewPage page, int position) {
            modeText.setText(page.getText());
            // getMainImage is used as a drawable resource id.
            addButton.setImageResource(page.getMainImage());
            // Only the record page carries the mode row.
            modeLayout.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public interface AddVoiceTypeListener {
        /** position: 0 record, 1 import, 2 text to speech. */
        void onAddVoice(int position);

        void onSelectRecordMode();
    }
}
