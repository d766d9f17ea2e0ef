/*
 * Drives the merge screen's horizontal list, where even positions are add buttons and odd
 * positions are clip waveforms. n clips make 2n + 1 items: add, clip 0, add, clip 1, and so on,
 * ending with add. The activity replaces the data and the selected position through
 * updateWaveList. Tapping a waveform moves selectedPosition and calls changeWaveData, its delete
 * button calls deleteWave with the clip's id, and an add button opens AudioSelectActivity for that
 * slot. The activity reads selectedPosition through getMSelectPosition to place the selection
 * after a merge or delete.
 */
package com.bravotor.vrd.ui.edit.merge;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;

import com.google.android.material.button.MaterialButton;
import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.plat.ui.adapter.BaseAdapter;
import com.bravotor.vrd.entity.AudioClipInfo;
import com.bravotor.vrd.ui.edit.AudioSelectActivity;
import com.bravotor.vrd.widget.waveview.AudioWaveTouchView;

import java.util.List;

public class AudioMergeWaveAdapter extends BaseAdapter {
    public final Activity activity;
    public List<AudioClipInfo> clipList;
    public AudioMergeWaveAdapterListener listener;
    /**
     * Cached clip count, used to hide delete buttons when one clip is left.
     */
    public int clipCount;
    /**
     * Layout position of the selected waveform; it starts at 1, the first waveform.
     */
    public int selectedPosition = 1;

    public AudioMergeWaveAdapter(Activity activity) {
        // Items match by equals and contents are never equal, so every item is rebound on each
        // diff.
        super(new DiffUtil.ItemCallback<AudioClipInfo>() {
            @Override
            public boolean areItemsTheSame(AudioClipInfo oldItem, AudioClipInfo newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(AudioClipInfo oldItem, AudioClipInfo newItem) {
                return false;
            }
        });
        this.activity = activity;
    }

    /** 0, 2 ...双数都是添加按钮 */
    @Override
    public int getItemViewType(int position) {
        if (position % 2 == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public final Object getItemData(int position) {
        // Odd positions map to clip index position / 2, so 3 gives 1; even positions give null
        // while the list holds at least one clip.
        return position % 2 == 0 && isClipIndexValid(0) ? // add holder position
                null : // to make sure no exception thrown here
                clipList.get(position / 2);
    }

    /**
     * Zero items while no list is set; otherwise an add button sits before, between and after the
     * clips, so 3 clips give 7 items.
     */
    @Override
    public int getItemCount() {
        //如果clipList为null，那么页面就没有了。
        return clipList == null ? 0 : clipList.size() * 2 + 1;
    }

    @Override
    public final View createItemView(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Inflated with no parent, so the item root's layout attributes are not turned into
            // layout params here.
            return View.inflate(parent.getContext(), R.layout.item_edit_merge_add, null);
        } else {
            return View.inflate(parent.getContext(), R.layout.item_edit_merge_wave, null);
        }
    }

    public int getMSelectPosition() {
        return selectedPosition;
    }

    @Override
    public final BaseViewHolder createViewHolder(int viewType, View itemView) {
        if (viewType == 0) {
            return new AudioMergeAddHolder(itemView);
        }
        return new AudioMergeWaveHolder(itemView);
    }

    public void setAudioMergeWaveAdapterListener(AudioMergeWaveAdapterListener listener) {
        this.listener = listener;
    }

    public void updateWaveList(List<AudioClipInfo> clipList, int position) {
        // A null or empty list is ignored, which keeps the old list and selection.
        if (clipList != null && clipList.size() > 0) {

            this.clipList = clipList;
            this.selectedPosition = position;
            this.clipCount = clipList.size();
            // Rebinds every item, so each waveform recomputes its highlight and its delete button
            // visibility.
            notifyDataSetChanged();

        }
    }

    // checks the given clip index against the clip list
    public final boolean isClipIndexValid(int clipPosition) {
        int index = clipPosition;
        // Reads clipList directly, so a list must already have been set.
        return index >= 0 && index < clipList.size();
    }

    public interface AudioMergeWaveAdapterListener {
        void changeWaveData(int AdapterPosition);

        void deleteWave(String clipId, int AdapterPosition);
    }

    public class AudioMergeWaveHolder extends BaseViewHolder<AudioClipInfo> {

        public final AudioWaveTouchView waveView;
        public final MaterialButton deleteButton;


        public AudioMergeWaveHolder(View itemView) {
            super(itemView);
            waveView = itemView.findViewById(R.id.audio_touch_view);
            LinearLayout waveLayout = itemView.findViewById(R.id.ll_wave);
            deleteButton = itemView.findViewById(R.id.iv_wave_delete);
            waveView.setRedLineShow(false);
            waveView.setTouchEnable(false);
            waveView.setRangeEnable(false);
            waveView.setNumTextShow(false);
            waveView.setCurrentTimeShow(false);
            // Runs before the holder is bound, while getLayoutPosition still returns
            // RecyclerView.NO_POSITION.
            updateSelection();
            waveLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped waveform becomes the selection before the activity reads it in
                    // changeWaveData.
                    outerAdapter().selectedPosition = getLayoutPosition();
                    outerAdapter().listener.changeWaveData(outerAdapter().selectedPosition);
                    outerAdapter().notifyDataSetChanged();
                }
            });
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogReportUtils.getInstance().report("click_edit_delete", null, null);
                    // Converts the layout position back to a clip index; position 5 gives index 2.
                    int index = (getLayoutPosition() - 1) / 2;
                    if (isClipIndexValid(index)) {
                        outerAdapter().listener.deleteWave(outerAdapter().clipList.get(index).id, getLayoutPosition());
                    }
                }
            });
        }

        public final void updateSelection() {
            if (getLayoutPosition() == selectedPosition) {
                waveView.setSelected(true);
            } else {
                waveView.setSelected(false);
            }
            // Hides delete when one clip or fewer remain, so the list cannot be emptied from here.
            deleteButton.setVisibility(clipCount <= 1 ? View.GONE : View.VISIBLE);
        }

        @Override
        public void updateHolder(AudioClipInfo clipInfo) {
            if (clipInfo != null) {
                // The shown length is the clip's span inside its source file.
                long mDuration = clipInfo.endTimeBaseFile - clipInfo.startTimeBaseFile;
                waveView.setDuration(mDuration);

                updateSelection();
            }
        }

        final AudioMergeWaveAdapter outerAdapter() {
            return AudioMergeWaveAdapter.this;
        }
    }

    public class AudioMergeAddHolder extends BaseViewHolder<AudioClipInfo> implements View.OnClickListener {

        public AudioMergeAddHolder(View itemView) {
            super(itemView);
            ImageView axsAddButton = itemView.findViewById(R.id.btn_add);
            axsAddButton.setOnClickListener(this);
        }

        @Override
        public void updateHolder(AudioClipInfo info) {// add button doesn't need data update
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_add) {
                LogReportUtils.getInstance().report("click_edit_merge_btn", null, null);
                // The leading add button passes "0", which the activity and presenter treat as
                // insert at the front.
                if (getLayoutPosition() == 0) {
                    AudioSelectActivity.show(activity, "0");
                } else {
                    // Selects the waveform just before this add button; after a merge the activity
                    // adds 2 to this position to pick the selection.
                    outerAdapter().selectedPosition = getLayoutPosition() - 1;

                    // An add button at position 4 gives index 1, the clip at position 3 just
                    // before it, and that clip's id is passed as the insert point.
                    int index = (getLayoutPosition() - 1) / 2;
                    if (isClipIndexValid(index)) {
                        AudioSelectActivity.show(activity, clipList.get(index).id);
                    }
                }
            }
        }

        final AudioMergeWaveAdapter outerAdapter() {
            return AudioMergeWaveAdapter.this;
        }

    }
}
