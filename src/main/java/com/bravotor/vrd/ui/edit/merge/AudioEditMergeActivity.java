/*
 * Runs the merge screen, whose horizontal list alternates add buttons and waveforms, so the clip
 * at index i sits at adapter position 2i+1. initData loads the clip list from the presenter and
 * selects the first waveform. Merge results arrive in onActivityResult and deletions arrive
 * through deleteWave. Each asks the presenter for the new list and hands it, with a new selected
 * position, to updateWaveList. selectWave turns an adapter position back into a clip index, stores
 * that clip in clipInfo and has the presenter prepare it for playback; changeWaveData and
 * deleteWave then load its waveform.
 */
package com.bravotor.vrd.ui.edit.merge;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.util.JsonUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.entity.AudioClipInfo;
import com.bravotor.vrd.ui.edit.base.BaseAudioEditActivity;
import com.bravotor.vrd.ui.edit.base.IBaseAudioEditContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 合并音频
 */
public class AudioEditMergeActivity extends BaseAudioEditActivity implements AudioMergeWaveAdapter.AudioMergeWaveAdapterListener {
    public static final String TAG = "AudioEditMergeActivity";
    public static final String SELECT_LIST = "SELECT_LIST";
    public List<AudioClipInfo> clipList = new ArrayList<>();
    /**
     * Compared with clipList by hasUnsavedChanges to tell whether the clips were edited.
     */
    public List<AudioClipInfo> originalClipList = new ArrayList<>();
    public AudioMergeWaveAdapter waveAdapter;
    public RecyclerView waveRecyclerView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_audio_merge;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extras carry the chosen file paths as JSON under SELECT_LIST and the id of the clip
        // to insert after under INSERT_POSITION.
        if (resultCode == RESULT_OK && data != null) {
            BaseBundle bundle = data.getExtras();
            String selectListJson = bundle.getString(SELECT_LIST);
            List<String> mergePathList = JsonUtil.getInstance()
                    .fromJson(selectListJson, List.class);

            if (mergePathList != null && mergePathList.size() > 0) {
                String mergeInsertId = bundle.getString("INSERT_POSITION");
                List<AudioClipInfo> mergedList = getPresenter().mergeAudioClip(mergePathList, mergeInsertId);
                // A null result from the presenter leaves the current list in place.
                if (mergedList != null) {
                    clipList = mergedList;
                }

                if (mergedList != null && clipList.size() > 0) {
                    // Shows a non-cancelable loading dialog before waveform data for the added
                    // paths is requested.
                    showLoadingWithCancelable("", false);
                    getPresenter().setWaveData(mergePathList);

                    int position;
                    // "0" means the files went in front of the first clip, so the first new clip
                    // sits at position 1. Otherwise the add button set the selection to the
                    // waveform before it, and +2 is the next waveform slot; for example, selected
                    // 3 gives 5, which is clip index 2.
                    if (mergeInsertId.equals("0")) {
                        position = 1;
                    } else {
                        position = waveAdapter.getMSelectPosition() + 2;
                    }
                    waveAdapter.updateWaveList(clipList, position);
                    selectWave(position);
                }
            }
        }
    }

    public final void selectWave(int position) {
        // Scrolls one item past the waveform, to the add button that follows it.
        waveRecyclerView.scrollToPosition(position + 1);
        // Inverts position = 2 * index + 1, so position 5 gives index 2; integer division maps an
        // add-button position such as 4 to 1.
        int index = (position - 1) / 2;

        // An out-of-range index leaves clipInfo unchanged and starts no playback.
        if (clipList != null && clipList.size() > 0 && index >= 0 && index < clipList.size()) {
            clipInfo = clipList.get(index);
            getPresenter().initPlayAudioClip(clipInfo.id, true);
        }
    }

    @Override
    public final IPresenter createPresenter(Context context) {
        return new AudioEditMergePresenter(context, this);
    }

    @Override
    public final void initWidget() {
        super.initWidget();
        waveRecyclerView = findViewById(R.id.rv_wave_list);
        setHeaderBar(getString(R.string.merge));

        waveAdapter = new AudioMergeWaveAdapter(this);
        waveAdapter.setAudioMergeWaveAdapterListener(this);
        waveRecyclerView.setAdapter(waveAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        waveRecyclerView.setLayoutManager(manager);
    }

    @Override
    public final void initData() {
        super.initData();
        clipList = getPresenter().getAudioClipInfoList(false);
        if (clipList != null && clipList.size() > 0) {
            // Both fields hold the same list until a merge or delete replaces clipList.
            originalClipList = clipList;
            // Position 1 is the first waveform, right after the leading add button.
            waveAdapter.updateWaveList(clipList, 1);
            changeWaveData(1);
            waveRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final boolean hasUnsavedChanges() {
        if (originalClipList != null && clipList != null) {
            // Uses List.equals, so a new list with equal elements in the same order counts as
            // unchanged.
            return !originalClipList.equals(clipList);
        }
        return false;
    }

    @Override
    public void changeWaveData(int position) {
        // selectWave must run first because it sets the clipInfo whose file and time span are
        // loaded below.
        selectWave(position);
        if (clipInfo != null) {
            IBaseAudioEditContract.IBaseAudioEditPresenter presenter = getPresenter();
            presenter.setClipWaveData(clipInfo.filePath,
                    clipInfo.startTimeBaseFile, clipInfo.endTimeBaseFile);
        }
    }

    @Override
    public void deleteWave(String audioClipId, int positionInAdapter) {
        List<AudioClipInfo> remainingList = getPresenter().removeAudioClip(audioClipId);
        if (remainingList != null) {
            clipList = remainingList;
        }

        if (remainingList != null && clipList.size() > 0) {
            boolean needLoading = false;

            // The selected position before the delete, counted in the old list's positions.
            int position = waveAdapter.getMSelectPosition();
            // The new selection needs its waveform loaded only when the deleted waveform was the
            // selected one.
            if (position == positionInAdapter) {
                needLoading = true;
            }
            // 删除位置不在当前选中项之后时，选中项前移一个波形（第一个波形保持为 1）
            if (positionInAdapter <= position) {
                // For example, with 5 selected, deleting position 3 or 5 selects 3, while deleting
                // position 7 keeps 5.
                if (position != 1) {
                    position = position - 2;
                } else {
                    position = 1;
                }
            }

            waveAdapter.updateWaveList(clipList, position);
            selectWave(position);
            // Uses the clipInfo that selectWave has just set from the shortened list.
            if (needLoading) {
                IBaseAudioEditContract.IBaseAudioEditPresenter presenter = getPresenter();
                presenter.setClipWaveData(clipInfo.filePath,
                        clipInfo.startTimeBaseFile, clipInfo.endTimeBaseFile);
            }
        }
    }
}
