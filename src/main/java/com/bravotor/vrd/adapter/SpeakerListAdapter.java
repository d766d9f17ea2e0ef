/*
 * Displays speakers, each with a logo, a name and a state indicator whose size, top margin, image
 * and loading spinner follow the entity's voiceChangeStatus. Binding is done in the position-aware
 * updateHolder overload. That overload also attaches a logo click handler, which passes the view
 * and the bound position to the adapter's OnClickListener. The item callback never reports a
 * match, so DiffUtil treats every submitted entry as new and rebinds all rows.
 */
package com.bravotor.vrd.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.Glide;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.base.BaseAdapter;
import com.bravotor.vrd.entity.SpeakerEntity;

public class SpeakerListAdapter extends BaseAdapter<SpeakerEntity> {

    public OnClickListener clickListener;

    public SpeakerListAdapter() {
        // Raw ItemCallback on Object; both checks return false, so each submit replaces every row.
        super(new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return false;
            }
        });
    }

    @Override
    public final View createItemView(ViewGroup parent, int viewType) {
        return View.inflate(parent.getContext(), R.layout.item_people_choose, null);
    }

    @Override
    public final BaseViewHolder<SpeakerEntity> createViewHolder(int viewType, View view) {
        return new InnerHolder(view);
    }

    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    public class InnerHolder extends BaseViewHolder<SpeakerEntity> {

        public final ImageView logoView;
        public final TextView nameView;
        public final ImageView stateView;
        /**
         * Progress overlay, shown only while the status is HANDLING.
         */
        public final CircularProgressIndicator loadingView;

        public InnerHolder(@NonNull View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv_person_logo);
            nameView = itemView.findViewById(R.id.tv_person_name);
            stateView = itemView.findViewById(R.id.iv_state);
            loadingView = itemView.findViewById(R.id.cp_image_loading);
        }

        @Override
        public void updateHolder(SpeakerEntity entity) {
            // Not Used
        }

        @Override
        public void updateHolder(SpeakerEntity entity, int itemPosition) {
            // For a null entity, a recycled row keeps its previous name, logo and state, but the
            // click handler below is still replaced.
            if (entity != null) {
                nameView.setText(entity.speakerName);
                logoView.setImageResource(entity.logoRes);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) stateView.getLayoutParams();
                // Every case sets spinner visibility, size, margin and image, because a recycled
                // holder would otherwise keep the values of its previous state, such as a spinner
                // left visible from HANDLING.
                switch (entity.voiceChangeStatus) {
                    case NORMAL:
                        loadingView.setVisibility(View.GONE);
                        // NORMAL uses a 48 indicator with an 8 top margin; HANDLING, PLAYING and
                        // STOP use 40 with 12, which moves the smaller image down.
                        params.width = params.height = (int) stateView.getResources().getDimension(R.dimen.dimen_48);
                        params.topMargin = (int) stateView.getResources().getDimension(R.dimen.dimen_8);
                        stateView.setLayoutParams(params);
                        // Glide ties the load to stateView, so a new load for this view replaces
                        // one still pending from an earlier bind.
                        Glide.with(stateView)
                                .load(R.drawable.ic_round_background)
                                .centerCrop()
                                .into(stateView);
                        break;
                    case HANDLING:
                        loadingView.setVisibility(View.VISIBLE);
                        params.width = params.height = (int) stateView.getResources().getDimension(R.dimen.dimen_40);
                        params.topMargin = (int) stateView.getResources().getDimension(R.dimen.dimen_12);
                        stateView.setLayoutParams(params);
                        Glide.with(stateView)
                                .load(R.drawable.bg_speak_type)
                                .centerCrop()
                                .into(stateView);
                        break;
                    case PLAYING:
                        loadingView.setVisibility(View.GONE);
                        params.width = params.height = (int) stateView.getResources().getDimension(R.dimen.dimen_40);
                        params.topMargin = (int) stateView.getResources().getDimension(R.dimen.dimen_12);
                        stateView.setLayoutParams(params);
                        Glide.with(stateView)
                                .load(R.drawable.ic_changer_anim)
                                .centerCrop()
                                .into(stateView);
                        break;
                    case STOP:
                        loadingView.setVisibility(View.GONE);
                        params.width = params.height = (int) stateView.getResources().getDimension(R.dimen.dimen_40);
                        params.topMargin = (int) stateView.getResources().getDimension(R.dimen.dimen_12);
                        stateView.setLayoutParams(params);
                        Glide.with(stateView)
                                .load(R.drawable.ic_ring_background_select)
                                .centerCrop()
                                .into(stateView);
                        break;
                }
            }
            // Set again on every bind so the handler captures the current itemPosition;
            // clickListener is read at tap time, so a later setOnClickListener still applies.
            logoView.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.onClick(view, itemPosition);
                }
            });
        }
    }

    /**
     * Receives the tapped logo view and the position captured when the row was last bound.
     */
    public interface OnClickListener {
        void onClick(View view, int position);
    }

}
