/*
 * Queries and searches read recycled rows from VoiceInfoDaoUtilsStore. Delete and restore share
 * one flow: they pause the list player, show a loading dialog that cannot be cancelled, and do the
 * file and database work on a worker thread. They then call completeList on the main thread, which
 * hands the rows to the view's onCompleteDelete and hides the dialog. Restore moves each file into
 * Constants.RecordFilePath and writes the new paths to the rows before the store is updated.
 */
package com.bravotor.vrd.ui.recycle.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.util.FileUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.ui.base.BaseAudioListPresenter;
import com.bravotor.vrd.ui.base.IBaseAudioListContract;
import com.bravotor.vrd.utils.Constants;
import com.bravotor.vrd.widget.main.MainListItemHelpUtils;

import java.io.File;
import java.util.List;

/**
 * Recycle bin list: the recycled rows, deleted for good (files and rows) or restored to the
 * recordings folder and the main list.
 */
public class RecyclePresenter extends BaseAudioListPresenter {

    public RecyclePresenter(Context context, IBaseAudioListContract.IBaseAudioListView view) {
        super(context, view);
    }

    @Override
    public void initialize() {
        super.initialize();
        businessLogicApi = BusinessLogicManager.getInstance().getBusinessLogicApi(false);
    }

    @Override
    public List<VoiceInfo> queryData(int sortType) {
        return VoiceInfoDaoUtilsStore.getInstance().queryRecycleList(sortType);
    }

    @Override
    public List<VoiceInfo> searchData(int sortType, String key) {
        return VoiceInfoDaoUtilsStore.getInstance().queryListByWordRecycle(sortType, key);
    }

    @Override
    public void cancelImport() {
    }

    @Override
    public void realTimeTranscript(List<VoiceInfo> list) {
    }

    @Override
    public void deleteDataList(List<VoiceInfo> list) {
        // A null or empty list returns before the loading dialog is shown, so there is nothing to
        // dismiss.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Pauses the list's player before files under its rows are removed.
        MainListItemHelpUtils.getInstance().pause();
        showLoadingWithCancelable(getContext().getString(R.string.deleting), false);
        runRunnableInThread(() -> {
            for (VoiceInfo voiceInfo : list) {
                // Each of the three paths is handled on its own; deleteFile skips empty paths and
                // ignores the result of File.delete, so a missing file does not stop the loop.
                deleteFile(voiceInfo.getFilePath());
                deleteFile(voiceInfo.getFilePathWithoutNoise());
                deleteFile(voiceInfo.getOriginalFilePath());
            }
            // Rows are removed only after every file of every row has been tried.
            VoiceInfoDaoUtilsStore.getInstance().deleteHistory(list);
            runRunnableInMain(() -> completeList(list));
        });
    }

    @Override
    public void restoreDataList(List<VoiceInfo> list) {
        // As with delete, an empty request never shows the dialog.
        if (list == null || list.isEmpty()) {
            return;
        }
        MainListItemHelpUtils.getInstance().pause();
        showLoadingWithCancelable("", false);
        runRunnableInThread(() -> {
            // Each file goes back from the recycle folder to the recordings folder under its name.
            // An original path equal to the main path follows the main file.
            for (VoiceInfo voiceInfo : list) {
                // oldPath is kept because setFilePath replaces the main path before the original
                // path is compared with it; comparing against the new path would never match.
                String oldPath = voiceInfo.getFilePath();
                voiceInfo.setFilePath(restoreFile(oldPath));
                voiceInfo.setFilePathWithoutNoise(restoreFile(voiceInfo.getFilePathWithoutNoise()));
                voiceInfo.setOriginalFilePath(TextUtils.equals(voiceInfo.getOriginalFilePath(), oldPath)
                        ? voiceInfo.getFilePath() : restoreFile(voiceInfo.getOriginalFilePath()));
            }
            // Runs after every row's paths are updated, so the store receives the restored
            // locations.
            VoiceInfoDaoUtilsStore.getInstance().restoreRecycleList(list);
            // Restored rows leave the recycle list the same way deleted ones do.
            runRunnableInMain(() -> completeList(list));
        });
    }

    /**
     * Runs on the main thread after delete or restore; the view may be gone by then, so it is
     * null-checked, while the dialog is dismissed either way.
     */
    public final void completeList(List<VoiceInfo> list) {
        if (getPresenterView() != null) {
            getPresenterView().onCompleteDelete(list);
        }
        dismissLoading();
    }

    public static void deleteFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            new File(path).delete();
        }
    }

    /**
     * Returns the new absolute path when the move succeeds and the unchanged path otherwise, so an
     * empty, missing or unmovable file keeps its old path. Example: a file named a.wav in the
     * recycle folder becomes new File(RecordFilePath, "a.wav").
     */
    public static String restoreFile(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return path;
        }
        File target = new File(Constants.RecordFilePath, new File(path).getName());
        return FileUtils.moveData(new File(path), target) ? target.getAbsolutePath() : path;
    }
}
