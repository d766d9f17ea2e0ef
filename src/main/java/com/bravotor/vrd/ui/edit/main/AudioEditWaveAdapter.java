/*
 * Shows one waveform row per audio clip and highlights at most one of them. selectPosition holds
 * the highlighted layout position. selectedHolder points at the holder last bound there, so
 * setWaveProgress moves the playback line of that row only. Tapping another row reports its clip
 * through CheckedAudioClipInfoListener, moves both fields and rebinds every row with
 * notifyDataSetChanged. That lets updateHolder turn the old highlight off and the new one on.
 */
package com.bravotor.vrd.ui.edit.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.bravotor.plat.ui.adapter.BaseAdapter;
import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.entity.AudioClipInfo;
import com.bravotor.vrd.widget.waveview.AudioWaveTouchView;

public class AudioEditWaveAdapter extends BaseAdapter<AudioClipInfo> {

    /**
     * Receives the clip of a tapped row, but only when that row was not already selected.
     */
    public final CheckedAudioClipInfoListener checkedInfoListener;
    public int selectPosition = 0;
    /**
     * Null until a row is bound at selectPosition; cleared when this holder is rebound at another
     * position.
     */
    public AudioEditWaveHolder selectedHolder;

    public AudioEditWaveAdapter(CheckedAudioClipInfoListener checkedInfoListener) {
        // Items match only by reference and contents never count as equal, so each diff rebinds
        // every row that is still present.
        super(new DiffUtil.ItemCallback<AudioClipInfo>() {
            @Override
            public boolean areItemsTheSame(AudioClipInfo oldItem, AudioClipInfo newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(AudioClipInfo oldItem, AudioClipInfo newItem) {
                return false;
            }
        });
        this.checkedInfoListener = checkedInfoListener;
    }

    @Override
    public final View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_edit, parent, false);
    }

    @Override
    public final BaseViewHolder createViewHolder(int viewType, View itemView) {
        return new AudioEditWaveHolder(itemView);
    }

    /**
     * Moves the highlight by rebinding all rows; selectedHolder follows only once the row at the
     * new position is bound.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void setWaveProgress(long progress) {
        // Does nothing while no holder is bound at the selected position.
        if (selectedHolder != null) {
            selectedHolder.touchView.setProcess(progress);
        }
    }

    public class AudioEditWaveHolder extends BaseViewHolder<AudioClipInfo> {

        public final AudioWaveTouchView touchView;

        /**
         * Every callback is empty, and touch and range dragging are turned off in the constructor.
         */
        public final AudioWaveTouchView.AudioWaveTouchListener touchListener = new AudioWaveTouchView.AudioWaveTouchListener() {

            @Override
            public void onDraggable(long p) {
            }

            @Override
            public void onDraggableStart(AudioWaveTouchView touchView) {
            }

            @Override
            public void onDraggableFinish(long p) {
            }

            @Override
            public void onRangeChanged(long start, long end) {
            }

            @Override
            public void onRangeChangedFinish(long start, long end) {
            }
        };

        public AudioEditWaveHolder(View itemView) {
            super(itemView);
            touchView = itemView.findViewById(R.id.audio_touch_view);
            touchView.setTouchEnable(false);
            touchView.setRangeEnable(false);
            touchView.setNumTextShow(true);
            touchView.setCurrentTimeVisible(false);
            touchView.setAudioWaveTouchListener(touchListener);
        }

        @Override
        public void updateHolder(AudioClipInfo info) {
            AudioWaveTouchView touchView = this.touchView;
            // Each bind restarts progress at 0, so a recycled view never keeps the previous row's
            // play position.
            touchView.setProcess(0);

            if (getLayoutPosition() == selectPosition) {
                touchView.setSelected(true);
                touchView.setRedLineShow(true);
                touchView.setCurrentTimeVisible(true);
                selectedHolder = this;
            } else {
                touchView.setSelected(false);
                touchView.setRedLineShow(false);
                touchView.setCurrentTimeVisible(false);
                // Clears the shared reference only when this holder owned it, since another holder
                // may already have taken it.
                if (selectedHolder == this) {
                    selectedHolder = null;
                }
            }

            // Duration is the clip's span inside its source file; for example, start 2000 and end
            // 5000 give 3000.
            touchView.setDuration(info.endTimeBaseFile - info.startTimeBaseFile);
            // Row labels are 1-based, so layout position 0 shows "1".
            touchView.setNumText(String.valueOf(getLayoutPosition() + 1));
            touchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the highlighted row again does nothing, so the listener is not told
                    // twice.
                    if (outerAdapter().selectPosition == getLayoutPosition()) {
                        return;
                    }
                    checkedInfoListener.setCheckedInfo(info);
                    touchView.setProcess(0);
                    outerAdapter().selectPosition = getLayoutPosition();
                    outerAdapter().selectedHolder = AudioEditWaveHolder.this;
                    // Rebinding all rows makes the previously highlighted row drop its red line
                    // and time display.
                    outerAdapter().notifyDataSetChanged();

                }
            });
        }

        final AudioEditWaveAdapter outerAdapter() {
            return AudioEditWaveAdapter.this;
        }
    }

    public interface CheckedAudioClipInfoListener {
        void setCheckedInfo(AudioClipInfo clipInfo);
    }
}
