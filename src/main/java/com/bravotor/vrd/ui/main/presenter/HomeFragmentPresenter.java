/*
 * Serves the home recording list: it reads and searches rows through the VoiceInfo DAO store,
 * queues row updates on a worker thread, and moves deleted recordings into the recycle folder.
 * deleteDataList is the entry point for deletion. It pauses playback, may show a loading dialog,
 * and hands the list to moveToRecycle on a background thread. moveToRecycle then reports back to
 * the view on the main thread.
 */
package com.bravotor.vrd.ui.main.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion;
import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.util.FileUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.ui.base.BaseAudioListPresenter;
import com.bravotor.vrd.ui.base.IBaseAudioListContract;
import com.bravotor.vrd.ui.base.VoiceInfoUpdateRunnable;
import com.bravotor.vrd.utils.Constants;
import com.bravotor.vrd.utils.DeleteWearFileUtil;
import com.bravotor.vrd.widget.main.MainListItemHelpUtils;

import java.io.File;
import java.util.List;

public class HomeFragmentPresenter extends BaseAudioListPresenter {
  public static final String TAG = "MainNewPresenter";

  public HomeFragmentPresenter(Context context, IBaseAudioListContract.IBaseAudioListView list) {
    super(context, list);
  }

  @Override
  public void initialize() {
    super.initialize();
    // Set after the base setup, so it replaces any value the base initialize may have assigned to
    // businessLogicApi.
    businessLogicApi = BusinessLogicManager.getInstance().getBusinessLogicApi(false);
  }

  @Override
  public void cancelImport() {
    // Asks the audio-editor SDK singleton to stop an ongoing audio extraction; no view state is
    // changed here.
    HAEAudioExpansion.getInstance().cancelExtractAudio();
  }

  @Override
  public void realTimeTranscript(List<VoiceInfo> list) {

  }


  @Override
  public List<VoiceInfo> queryData(int file_total_type) {
    // Both queries pass the file type straight to the DAO store and return its list unchanged,
    // with no filtering or sorting added here.
    List<VoiceInfo> list =
        VoiceInfoDaoUtilsStore.getInstance().queryHistoryList(file_total_type);
    return list;
  }

  @Override
  public List<VoiceInfo> searchData(int file_total_type, String key) {
    List<VoiceInfo> list =
        VoiceInfoDaoUtilsStore.getInstance().queryListByWordMain(file_total_type, key);
    return list;
  }


  @Override
  public void updateDate(VoiceInfo localVoiceInfo) {
    // The row write runs off the main thread through VoiceInfoUpdateRunnable, which receives this
    // presenter.
    runRunnableInThread(new VoiceInfoUpdateRunnable(this, localVoiceInfo, 0));
  }

  @Override
  public void deleteDataList(List<VoiceInfo> localVoiceInfos) {
    // A null or empty list returns at once, before playback is paused or any dialog is shown.
    if (localVoiceInfos == null || localVoiceInfos.size() == 0) {
      return;
    }
    MainListItemHelpUtils.getInstance().pause();
    // The loading dialog appears only for more than ten rows: 11 rows show it, 10 do not.
    // moveToRecycle dismisses it either way.
    if (localVoiceInfos.size() > 10) {
      showLoadingWithCancelable(getContext().getString(R.string.deleting), false);
    }
    // File moves and database writes run on a worker thread; the list is passed as is, and its
    // rows are changed in place.
    runRunnableInThread(() -> moveToRecycle(localVoiceInfos));
  }

  /**
   * Moves each recording's files into the recycle folder, points the rows there and marks them
   * recycled, then tells the view. Nothing is moved if the folder cannot be created.
   */
  private void moveToRecycle(List<VoiceInfo> list) {
    File folder = new File(Constants.RecycleFilePath);
    if (!folder.exists() && !folder.mkdirs()) {
      // If the folder cannot be made, only the dialog is dismissed: the view gets no
      // onCompleteDelete and no row is touched.
      runRunnableInMain(this::dismissLoading);
      return;
    }
    for (VoiceInfo voiceInfo : list) {
      if (!TextUtils.isEmpty(voiceInfo.getFilePath())) {
        // Each target keeps the source file's name inside the recycle folder, and the row's path
        // is set to that target after moveData.
        File target = new File(folder, new File(voiceInfo.getFilePath()).getName());
        FileUtils.moveData(new File(voiceInfo.getFilePath()), target);
        voiceInfo.setFilePath(target.getAbsolutePath());
      }
      if (!TextUtils.isEmpty(voiceInfo.getFilePathWithoutNoise())) {
        File target = new File(folder, new File(voiceInfo.getFilePathWithoutNoise()).getName());
        FileUtils.moveData(new File(voiceInfo.getFilePathWithoutNoise()), target);
        voiceInfo.setFilePathWithoutNoise(target.getAbsolutePath());
      }
      // This is handled after the main file, so the fallback below picks up the recycle-folder
      // path; an empty original path is left as it is.
      if (!TextUtils.isEmpty(voiceInfo.getOriginalFilePath())) {
        File original = new File(voiceInfo.getOriginalFilePath());
        // A missing original takes the (already moved) main file path.
        if (original.exists()) {
          File target = new File(folder, original.getName());
          FileUtils.moveData(original, target);
          voiceInfo.setOriginalFilePath(target.getAbsolutePath());
        } else {
          voiceInfo.setOriginalFilePath(voiceInfo.getFilePath());
        }
      }
    }
    // Wear copies are removed and the rows are written as recycled only after every file in the
    // list has been processed.
    DeleteWearFileUtil.deleteFileList(list, getContext());
    VoiceInfoDaoUtilsStore.getInstance().recycleHistory(list);
    runRunnableInMain(() -> {
      // The view may be gone by the time the worker finishes, so it is checked; dismissLoading
      // still runs either way.
      if (getPresenterView() != null) {
        getPresenterView().onCompleteDelete(list);
      }
      dismissLoading();
    });
  }


}
