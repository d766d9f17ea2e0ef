/*
 * Shows each clip as a row holding a small, non-interactive wave view, a 1-based number and a
 * delete button, and tracks which row is selected. The selected row also drives the activity's
 * large touch view, whose number and duration are copied from that row during binding. Row clicks
 * and deletions go back to the activity through SelectIdListener. After each new list,
 * updateWaveList reports the current selection index.
 */
package com.bravotor.vrd.ui.edit.split;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DiffUtil;

import com.google.android.material.button.MaterialButton;
import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.base.BaseAdapter;
import com.bravotor.vrd.entity.AudioClipInfo;
import com.bravotor.vrd.widget.waveview.AudioWaveTouchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件分割AudioClipInfo适配器
 */
public class AudioSplitWaveAdapter extends BaseAdapter<AudioClipInfo> {
    /**
     * The activity's large wave view, not a row view. Binding the selected row writes into it.
     */
    public final AudioWaveTouchView touchView;
    /**
     * Index of the highlighted row, shared by all holders. It starts at 0, so the first clip is
     * selected initially.
     */
    public int selectPosition;
    public final SelectIdListener selectIdListener;

    public AudioSplitWaveAdapter(AudioWaveTouchView touchView, SelectIdListener selectIdListener) {
        // Both callbacks always return false, so every submitted list is diffed as all-new items
        // and every row is rebound. That rebinding is what refreshes the selection highlight and
        // the numbers.
        super(new DiffUtil.ItemCallback<AudioClipInfo>() {
            @Override
            public boolean areItemsTheSame(AudioClipInfo oldItem, AudioClipInfo newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(AudioClipInfo oldItem, AudioClipInfo newItem) {
                return false;
            }
        });
        this.selectIdListener = selectIdListener;
        this.touchView = touchView;
    }

    @Override
    public final View createItemView(ViewGroup parent, int viewType) {
        return View.inflate(parent.getContext(), R.layout.item_edit_trim_wave, null);
    }

    @Override
    public final BaseViewHolder<AudioClipInfo> createViewHolder(int viewType, View view) {
        return new AudioSplitHolder(view);
    }


    public int getSelectPosition() {
        return selectPosition;
    }

    public void updateWaveList(List<AudioClipInfo> audioClipInfoList) {
        if (audioClipInfoList != null && audioClipInfoList.size() > 0) {
            // A copy is submitted, so the adapter never holds the caller's list object. Null or
            // empty lists are ignored, and the old rows stay.
            submitList(new ArrayList<>(audioClipInfoList));
            selectIdListener.setSelectId(selectPosition);
        }
    }

    public class AudioSplitHolder extends BaseViewHolder<AudioClipInfo> {

        public final RelativeLayout rootLayout;
        public final AudioWaveTouchView waveTouchView;
        public final MaterialButton deleteButton;

        public AudioSplitHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_wave);
            waveTouchView = itemView.findViewById(R.id.audio_touch_view);
            deleteButton = itemView.findViewById(R.id.iv_wave_delete);

            // Row wave views are display-only: touch is off, and they show no range, no red line
            // and no time label.
            waveTouchView.setTouchEnable(false);
            waveTouchView.setRangeEnable(false);
            waveTouchView.setNumTextShow(true);
            waveTouchView.setSelected(false);
            waveTouchView.setCurrentTimeShow(false);
            waveTouchView.setRedLineShow(false);
            // touchListener is a field initializer, which runs before this part of the constructor
            // body, so it is already set here.
            waveTouchView.setAudioWaveTouchListener(touchListener);
        }

        @Override
        public void updateHolder(AudioClipInfo info) {
            // Only the first row gets a left inset of dimen_15. Other rows are reset to no
            // padding, because a reused holder may carry the first row's inset.
            if (getLayoutPosition() == 0) {
                rootLayout.setPadding(VrdApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dimen_15), 0, 0, 0);
            } else {
                rootLayout.setPadding(0, 0, 0, 0);
            }
            // For the selected row, the top view's number and duration are synced as well. For
            // example, selecting the third row labels the top view "3" and gives it that clip's
            // length.
            if (getLayoutPosition() == selectPosition) {
                waveTouchView.setSelected(true);
                touchView.setNumText(String.valueOf(getLayoutPosition() + 1));
                touchView.setDuration(info.endTimeBaseFile - info.startTimeBaseFile);
            } else {
                waveTouchView.setSelected(false);
            }
            waveTouchView.setNumText(String.valueOf(getLayoutPosition() + 1));
            if (waveTouchView != null) {
                waveTouchView.setDuration(info.endTimeBaseFile - info.startTimeBaseFile);
            }
            // Each bind installs a fresh click listener. A click stores the row index, loads the
            // clip into the activity, then rebinds all rows so the highlight moves.
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPosition = getLayoutPosition();
                    if (selectIdListener != null) {
                        selectIdListener.setSelectInfo(info);
                    }
                    notifyDataSetChanged();
                }
            });

            View.OnClickListener logDeleteLis = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogReportUtils.getInstance().report("click_edit_delete", null, null);
                    // Deletion is ignored when only one clip remains. If the selected row is the
                    // last one, the selection steps back first so it stays in range after removal.
                    // For example, with 3 rows and index 2 selected, it becomes 1 before the
                    // activity reads it.
                    if (getItemCount() > 1) {
                        if (selectPosition >= getItemCount() - 1 && selectPosition > 0) {
                            selectPosition -= 1;
                        }
                        if (selectIdListener != null && info != null) {
                            selectIdListener.removeSelectClipById(info.id);
                        }
                    }
                }
            };
            deleteButton.setOnClickListener(logDeleteLis);
        }

        /**
         * No-op callbacks, since touch is turned off for row wave views in the constructor.
         */
        public final AudioWaveTouchView.AudioWaveTouchListener touchListener = new AudioWaveTouchView.AudioWaveTouchListener() {
            @Override
            public void onRangeChanged(long startTime, long endTime) {

            }

            @Override
            public void onRangeChangedFinish(long startTime, long endTime) {

            }

            @Override
            public void onDraggableStart(AudioWaveTouchView touchView) {

            }

            @Override
            public void onDraggable(long time) {

            }

            @Override
            public void onDraggableFinish(long time) {

            }
        };
    }

    /**
     * Implemented by the activity. setSelectId mirrors the index, setSelectInfo loads a clip, and
     * removeSelectClipById deletes a clip and reselects.
     */
    public interface SelectIdListener {
        void setSelectId(int selectId);

        void setSelectInfo(AudioClipInfo info);

        void removeSelectClipById(String id);
    }
}
