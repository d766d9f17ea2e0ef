/*
 * Hosts the split editing screen. A large wave view shows the selected clip with a draggable red
 * line, and a horizontal list below shows every clip the file has been cut into. The list starts
 * with the single clip being edited. Pressing the split button asks the presenter to cut the
 * selected clip at the red line's time, and the screen then shows the returned list. Selecting or
 * deleting a row calls back through SelectIdListener, which reloads wave data and playback for the
 * chosen clip.
 */
package com.bravotor.vrd.ui.edit.split;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.entity.AudioClipInfo;
import com.bravotor.vrd.ui.edit.base.BaseAudioEditActivity;
import com.bravotor.vrd.widget.CustomScrollView;
import com.bravotor.vrd.widget.waveview.AudioWaveTouchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件分割编辑
 */
public class AudioEditSplitActivity extends BaseAudioEditActivity implements
        View.OnClickListener, AudioSplitWaveAdapter.SelectIdListener,
        AudioWaveTouchView.AudioWaveTouchListener {

    public static final String TAG = "AudioEditSplitActivity";
    public AudioSplitWaveAdapter waveAdapter;
    public RecyclerView waveListView;
    public String originalClipId;

    @Override
    public final IPresenter createPresenter(Context context) {
        return new AudioEditSplitPresenter(context, this);
    }

    /**
     * Clips shown in the list, in order. Each successful split replaces this list wholesale, and
     * hasUnsavedChanges compares its first id against originalClipId.
     */
    public List<AudioClipInfo> clipList = new ArrayList<>();

    /**
     * Index of the highlighted row, as last reported by the adapter through setSelectId.
     */
    public int selectPosition;

    public CustomScrollView scrollView;

    @Override
    public final void initData() {
        super.initData();
        setSelectInfo(clipInfo);
        // Relies on initWidget having already added clipInfo to clipList; an empty list here
        // throws IndexOutOfBoundsException. The id recorded here is the baseline for
        // hasUnsavedChanges.
        originalClipId = clipList.get(0).id;
    }

    /**
     * Red-line position relative to the start of the selected clip. It is set when a drag ends or
     * through setCurrentTime, and it is added to the clip's start in the file to get the split
     * point.
     */
    public long currentTime;

    @Override
    public final void initWidget() {
        super.initWidget();
        scrollView = findViewById(R.id.scroll_view);
        TextView headerEditTitle = findViewById(R.id.header_edit_title);
        headerEditTitle.setText(getString(R.string.split));
        waveListView = findViewById(R.id.rv_wave_list);
        final Button btnTrim = findViewById(R.id.btn_trim);
        btnTrim.setOnClickListener(this);

        setAudioWaveTouchView();

        clipList.add(clipInfo);
        waveAdapter = new AudioSplitWaveAdapter(waveTouchView, this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                RecyclerView.HORIZONTAL, false);
        waveListView.setLayoutManager(layoutManager);
        waveListView.setAdapter(waveAdapter);
        waveAdapter.submitList(clipList);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_audio_split;
    }

    @Override
    public final boolean hasUnsavedChanges() {
        if (clipList != null && clipList.size() > 0 &&
                (clipList.get(0).id.equals(originalClipId) == false || clipList.size() > 1)) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_trim) {
            LogReportUtils.getInstance().report("click_edit_split_btn", null, null);
            if (clipInfo != null) {
                // The split point is absolute within the source file. For a clip starting at 5000
                // with the red line at 1200, the presenter is asked to split at 6200.
                List<AudioClipInfo> splitResult = getPresenter().splitAudio(clipInfo.id,
                        clipInfo.startTimeBaseFile + currentTime);
                if (splitResult != null) {
                    clipList = splitResult;
                }
            }
            // splitAudio returns null when the request fails; the previous list is then kept.
            if (clipList != null && clipList.size() > 0) {
                waveAdapter.updateWaveList(clipList);
                // The adapter's selected row is reloaded into the top view only when it is not the
                // last index. For example, with two clips after a split, index 0 is reloaded and
                // index 1 is not.
                if (selectPosition < clipList.size() - 1) {
                    setSelectInfo(clipList.get(selectPosition));
                }
            }
        }
    }

    public void setAudioWaveTouchView() {
        // Configures the large top view for single-point use: no range handles, a red line and a
        // current-time label shown, and the number label set to "1" for the lone initial clip. Its
        // duration is the clip's length within the file.
        waveTouchView.setRangeEnable(false);
        waveTouchView.setNumTextShow(true);
        waveTouchView.setRedLineShow(true);
        waveTouchView.setSelected(false);
        waveTouchView.setCurrentTimeShow(true);
        waveTouchView.setNumText("1");
        waveTouchView.setDuration(clipInfo.endTimeBaseFile - clipInfo.startTimeBaseFile);
        waveTouchView.setAudioWaveTouchListener(this);
        setHeaderBar(getString(R.string.split));
    }

    @Override
    public void onRangeChanged(long startTime, long endTime) {
        LogUtil.d(TAG, "onRangeChanged ====", startTime, endTime);
    }

    @Override
    public void onRangeChangedFinish(long startTime, long endTime) {
        LogUtil.d(TAG, "onRangeChangedFinish ====", startTime, endTime);
    }

    @Override
    public void onDraggableStart(AudioWaveTouchView touchView) {
        LogUtil.d(TAG, "onDraggableStart ====", "onDraggableStart");
        // Locks the outer scroll view so a drag on the wave moves the red line instead of
        // scrolling the page.
        scrollView.setScrollable(false);
    }

    @Override
    public void onDraggable(long time) {
        // Moves the playback progress along with the red line while dragging. currentTime is only
        // committed when the drag ends.
        waveContainer.setProcess(time);
    }

    @Override
    public void onDraggableFinish(long time) {
        LogUtil.d(TAG, "onDraggableFinish ====", time);
        currentTime = time;
        // Seeks the presenter to the new time before scrolling is unlocked.
        getPresenter().setPositionAsset(time);
        scrollView.setScrollable(true);
    }

    @Override
    public void onTouching(boolean isTouching) {
        super.onTouching(isTouching);
        scrollView.setScrollable(!isTouching);
    }

    @Override
    public void setSelectInfo(AudioClipInfo audioClipInfo) {
        clipInfo = audioClipInfo;
        getPresenter().setClipWaveData(clipInfo.filePath, clipInfo.startTimeBaseFile,
                clipInfo.endTimeBaseFile);
        getPresenter().initPlayAudioClip(clipInfo.id, true);
    }

    @Override
    public void setSelectId(int selectId) {
        this.selectPosition = selectId;
    }

    @Override
    public void removeSelectClipById(String clipId) {
        // The presenter returns the clip list after removal. If the last row was selected, the
        // adapter's delete handler has already stepped the selection back, so the row it now
        // points to is loaded. The bounds check skips a null list or an out-of-range index.
        List<AudioClipInfo> list = getPresenter().removeSelectClipById(clipId);
        waveAdapter.updateWaveList(list);
        int position = waveAdapter.getSelectPosition();
        if (list != null && position < list.size() && position >= 0) {
            setSelectInfo(list.get(position));
        }
    }

    @Override
    public void setCurrentTime(long time) {
        currentTime = time;
    }
}
