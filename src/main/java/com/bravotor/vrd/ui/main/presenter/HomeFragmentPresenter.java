package com.bravotor.vrd.ui.main.presenter;

import android.content.Context;

import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion;
import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.communication.googlebilling.business.PresenterTaskRunnable;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.ui.base.BaseAudioListPresenter;
import com.bravotor.vrd.ui.base.IBaseAudioListContract;
import com.bravotor.vrd.widget.main.MainListItemHelpUtils;

import java.util.List;

public class HomeFragmentPresenter extends BaseAudioListPresenter {
  public static final String TAG = "MainNewPresenter";

  /**
   * The base class receives the view so list updates can be pushed to it; this class only supplies
   * the data queries and actions.
   */
  public HomeFragmentPresenter(Context context, IBaseAudioListContract.IBaseAudioListView list) {
    super(context, list);
  }

  @Override
  public void initialize() {
    super.initialize();
    // Assigned after super.initialize(), so this instance is the one in effect once initialization
    // returns.
    businessLogicApi = BusinessLogicManager.getInstance().getBusinessLogicApi(false);
  }

  @Override
  public void cancelImport() {
    // Cancels a running audio extraction started by an import.
    HAEAudioExpansion.getInstance().cancelExtractAudio();
  }

  /**
   * Intentionally does nothing for the home list.
   */
  @Override
  public void realTimeTranscript(List<VoiceInfo> list) {

  }


  @Override
  public List<VoiceInfo> queryData(int file_total_type) {
    List<VoiceInfo> list =
        VoiceInfoDaoUtilsStore.getInstance().queryHistoryList(file_total_type);
    return list;
  }

  @Override
  public final List<VoiceInfo> queryByWord(int file_total_type, String key) {
    List<VoiceInfo> list =
        VoiceInfoDaoUtilsStore.getInstance().queryListByWordMain(file_total_type, key);
    return list;
  }


  @Override
  public void updateDate(VoiceInfo localVoiceInfo) {
    // The update runs on a worker thread, not the caller's thread.
    runRunnableInThread(new com.google.firebase.perf.session.gauges.a_2(3, this, localVoiceInfo));
  }

  @Override
  public void deleteDataList(List<VoiceInfo> localVoiceInfos) {
    // Null or empty input returns before playback is paused or any work is queued.
    if (localVoiceInfos == null || localVoiceInfos.size() == 0) {
      return;
    }
    // Playback is paused before deletion starts.
    MainListItemHelpUtils.getInstance().pause();
    // The loading dialog is shown only for batches larger than 10 items; smaller batches delete
    // without it.
    if (localVoiceInfos.size() > 10) {
      showLoadingWithCancelable(getContext().getString(R.string.deleting), false);
    }
    // Deletion runs on a worker thread.
    PresenterTaskRunnable runnable = new PresenterTaskRunnable(2, this, localVoiceInfos);
    runRunnableInThread(runnable);
  }


}
