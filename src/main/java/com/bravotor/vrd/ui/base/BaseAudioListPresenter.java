/*
 * Base presenter for an audio list screen. It loads or searches recordings off the main thread and
 * hands the lists to the view on the main thread. It imports audio or video picked by Uri and
 * starts noise reduction, dynamic equalizer, format conversion and silence removal jobs. Jobs sent
 * to the business-logic API use request codes 100 to 102, and their onSuccess, onFailure and
 * onProgress callbacks drive the progress dialog and reload the list. Subclasses supply queryData
 * and searchData. voiceInfoList mirrors the last full query so summary-status callbacks from
 * ChatTaskManager can update rows in place.
 */
package com.bravotor.vrd.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.huawei.hms.audioeditor.sdk.AudioExtractCallBack;
import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion;
import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.businessframe.api.IBusinessLogicApi;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.plat.businessframe.base.ICallback;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;
import com.bravotor.plat.communication.entity.AgentChatInfo;
import com.bravotor.recorder.service.RecorderHelper;
import com.bravotor.recorder.utils.MP3Utils;
import com.bravotor.recorder.utils.RecordConfig;
import com.bravotor.recorder.utils.SaveFileUtils;
import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.util.DataUtils;
import com.bravotor.util.FileUtils;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.business.AudioManagerBusinessLogic;
import com.bravotor.vrd.business.VoiceProcessingLogic;
import com.bravotor.vrd.business.bean.VoiceProcessResponse;
import com.bravotor.vrd.business.transcript.ChatTaskManager;
import com.bravotor.vrd.business.transcript.task.ChatTask;
import com.bravotor.vrd.dialog.ProgressDialog;
import com.bravotor.vrd.entity.AudioProcessingInfo;
import com.bravotor.vrd.entity.MainResponseInfo;
import com.bravotor.vrd.utils.MediaUtils;
import com.bravotor.vrd.utils.StarRatingHelpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseAudioListPresenter extends BasePresenter<IBaseAudioListContract.IBaseAudioListView> implements IBaseAudioListContract.IBaseAudioListPresenter, ICallback {
    private static final String TAG = "BaseAudioListPresenter";
    /**
     * Origin of a list refresh, passed to findRecentlySavedIndex. Only triggers other than sort
     * (1) and search (2), such as a DB update (0), can move the view to the recently saved item.
     */
    public static final int DATA_TRIGGER_FROM_DB_UPDATE = 0;
    public static final int DATA_TRIGGER_FROM_SORT = 1;
    public static final int DATA_TRIGGER_FROM_SEARCH = 2;
    /**
     * Created lazily by showProgressDialog and then reused for every later import or
     * noise-reduction job.
     */
    public ProgressDialog progressDialog;
    /**
     * Pending debounced search, kept so a newer search can remove it from the async handler before
     * it runs.
     */
    public ListQueryRunnable searchRunnable = null;
    public IBusinessLogicApi businessLogicApi;
    /**
     * Pool for list queries. It is set to null in onActivityDestroy, and from then on
     * queryDataList returns without doing anything.
     */
    public ExecutorService executorService;
    /**
     * Paths of the copies made during an import. Both are reset to null when an import starts, and
     * the extraction error and cancel runnables read videoCopyPath to delete the copy.
     */
    public String videoCopyPath;
    public String audioCopyPath;
    /**
     * Class names used as keys to address the business logic instances through businessLogicApi.
     */
    public final String audioManagerLogicName = AudioManagerBusinessLogic.class.getName();
    public final String voiceProcessingLogicName = VoiceProcessingLogic.class.getName();
    /**
     * Set false when an import starts and checked after the file copy. A true value there makes
     * the import skip saving and only close the dialog.
     */
    public boolean cancelled = false;
    /**
     * Main-thread copy of the last queryData result, replaced on every full query.
     * resetSummaryStatus and chatTaskListener look up items in it by id and change them in place;
     * search results never update it.
     */
    public final ArrayList<VoiceInfo> voiceInfoList = new ArrayList<>();
    /**
     * Kind given to the last showProgressDialog call: 0 is audio import, 1 is video import and 2
     * is noise reduction. It stays -1 until the dialog is first shown.
     */
    public int progressKind = -1;

    public BaseAudioListPresenter(Context activity, IBaseAudioListContract.IBaseAudioListView presenterView) {
        super(activity, presenterView);
        // Fetched once; every processing request and every listener registration in this class
        // goes through this API.
        businessLogicApi = BusinessLogicManager.getInstance().getBusinessLogicApi(false);
        // With two threads, two queued list queries can run at once, and their results reach the
        // view in the order they finish.
        executorService = Executors.newFixedThreadPool(2);
    }
    @Override
    public void initialize() {
        registerListener();
        registerSummaryListener();
    }

    @Override
    public void destroy() {
        super.destroy();
        unregisterListener();
        ChatTaskManager.getInstance().unregisterHomeListener();
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onActivityDestroy() {
        if (null != executorService) {
            executorService.shutdownNow();
            executorService = null;
        }
    }

    @Override
    public void onSuccess(Object result, IRequest request) {
        LogUtil.i(TAG, "onSuccess===", request.getRequestCode());
        switch (request.getRequestCode()) {
            case 100:
            case 101:
            case 102:
                dismissProgress();
                queryDataList(SettingUtils.getHomeSort(), 0);
                break;
            case 1000:
                if (result instanceof MainResponseInfo) {
                    MainResponseInfo mainData = (MainResponseInfo) result;
                    if (mainData != null) {
                        List<VoiceInfo> dataList = mainData.voiceInfos;
                        if (getPresenterView() != null) {
                            getPresenterView().onRefreshDataList(dataList, findRecentlySavedIndex(mainData.dataTriggerFrom, dataList));

                        }
                    }
                }
                // dismissLoading runs for every code-1000 result, even when the result is not a
                // MainResponseInfo.
                dismissLoading();
                break;
            case 200:
                if (result instanceof VoiceProcessResponse) {
                    VoiceProcessResponse voiceProcessResponse = (VoiceProcessResponse) result;
                    int typeCode = voiceProcessResponse.typeCode;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int errorCode, String message, IRequest request) {

        LogUtil.i(TAG, "onFailure===", request.getRequestCode());
        switch (request.getRequestCode()) {
            case 100:
                dismissProgress();
                ToastUtils.showShort(getContext(), getContext().getResources().getString(R.string.internal_error));
                break;
            case 101:
            case 102:
                queryDataList(SettingUtils.getHomeSort(), 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgress(Object progress, IRequest request) {
        if (request.getRequestCode() == 100) {
            int pro = (int) progress;
            if (progressDialog != null) {
                progressDialog.updateProgress(pro);
            }
        }
    }

    @Override
    public void queryDateListBySearchWords(int sortType, String searchWords) {
        if (null != searchRunnable) {
            getAsyncHandler().removeCallbacks(searchRunnable);
        }
        searchRunnable = new ListQueryRunnable(sortType, searchWords);
        getAsyncHandler().postDelayed(searchRunnable, 300);

    }
    /**
     * Runs searchData on the async handler's thread and posts the result to the view. It does not
     * touch voiceInfoList, so summary updates still find rows from the last full query.
     */
    class ListQueryRunnable implements Runnable {
        private final int sortType;
        private final String key;

        public ListQueryRunnable(int sortType, String searchWords) {
            this.sortType = sortType;
            this.key = searchWords;
        }

        @Override
        public void run() {
            // The search trigger makes findRecentlySavedIndex return -1, so a search result never
            // moves the view to a recent item.
            MainResponseInfo mainResponse = new MainResponseInfo(null, DATA_TRIGGER_FROM_SEARCH);
            mainResponse.dataTriggerFrom = DATA_TRIGGER_FROM_SEARCH;
            List<VoiceInfo> dataList = searchData(sortType, key);

            runRunnableInMain(new Runnable() {
                @Override
                public void run() {
                    if (getPresenterView() != null) {
                        getPresenterView().onRefreshDataList(dataList, findRecentlySavedIndex(mainResponse.dataTriggerFrom, dataList));
                    }
                }
            });

        }
    }

    @Override
    public void queryDataList(int sortType, int dataTriggerFrom) {
        if (getPresenterView() == null || executorService == null) {
            return;
        }
        executorService.submit(new QueryListRunnable(sortType, dataTriggerFrom));
    }

    private class QueryListRunnable implements Runnable {
        private final int sortType;
        private final int dataTriggerFrom;

        public QueryListRunnable(int sortType, int dataTriggerFrom) {
            this.sortType = sortType;
            this.dataTriggerFrom = dataTriggerFrom;
        }

        @Override
        public void run() {
            // queryData runs on a pool thread, so a subclass can do blocking database work here.
            final List<VoiceInfo> dataList = queryData(sortType);
            runRunnableInMain(new Runnable() {
                @Override
                public void run() {
                    // Replaced on the main thread. A null result leaves the list empty, while the
                    // view still receives null.
                    voiceInfoList.clear();
                    if (dataList != null) {
                        voiceInfoList.addAll(dataList);
                    }
                    if (getPresenterView() != null) {
                        getPresenterView().onRefreshDataList(dataList, findRecentlySavedIndex(dataTriggerFrom, dataList));
                    }
                }
            });

        }

    }

    /**
     * Called on the async handler's thread; key is the raw search text passed to
     * queryDateListBySearchWords.
     */
    public abstract List<VoiceInfo> searchData(int sortType, String key);

    /**
     * Called on a pool thread, and its result becomes voiceInfoList.
     */
    public abstract List<VoiceInfo> queryData(int sortType);

    @Override
    public void saveRecodeConfigToDB(RecordConfig config) {
        runRunnableInThread(new RecordConfigRunnable(1, config));
    }

    @Override
    public void restoreDataList(List<VoiceInfo> voiceInfos) {
    }

    @Override
    public void setNoiseReduction(VoiceInfo voiceInfo) {
        if (voiceInfo == null) {
            return;
        }
        showProgressDialog(2);
        LogUtil.i(TAG, "setNoiseReduction voiceInfo ");
        String timeStamp = DataUtils.getCurrentTimeStamp("yyyyMMddHHmmss");
        AudioProcessingInfo audioProcessingInfo = new AudioProcessingInfo();
        audioProcessingInfo.originFilePath = voiceInfo.getFilePath();
        audioProcessingInfo.format = voiceInfo.getFormatString();
        audioProcessingInfo.title = voiceInfo.getTitle();
        audioProcessingInfo.fileName = timeStamp;
        audioProcessingInfo.bitrate = voiceInfo.getBitrate();
        audioProcessingInfo.starStatus = getDefaultStarStatus();
        // Results come back to onSuccess, onFailure and onProgress on the main handler under code
        // 100.
        BusinessRequest businessRequest = new BusinessRequest(100, audioProcessingInfo, null, getMainHandler(), this);
        try {
            businessLogicApi.set(voiceProcessingLogicName, businessRequest);
        } catch (BusinessLogicException e) {
            // A BusinessLogicException is rethrown unchecked to the caller rather than reported
            // through onFailure.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setDynamicEqualizer(VoiceInfo voiceInfo) {
        if (voiceInfo == null) {
            return;
        }
        LogUtil.i(TAG, "setNoiseReduction voiceInfo ");
        String timeStamp = DataUtils.getCurrentTimeStamp("yyyyMMddHHmmss");
        String outputFilePath = RecorderHelper.getInstance().getRecordSavePath()
                + File.separator + timeStamp + ".wav";
        SaveFileUtils.saveAudioInfoByFilePath(outputFilePath, voiceInfo.getFormatString(), voiceInfo.getTitle() + "(" + getContext().getString(R.string.dynamic_equalizer) + ")", "SoundBeautifyIng", getDefaultStarStatus());
        queryDataList(SettingUtils.getHomeSort(), 0);
        // If the empty output file cannot be created, no request is sent and the entry saved above
        // is left as it is.
        if (FileUtils.createNewFile(new File(outputFilePath))) {
            AudioProcessingInfo audioProcessingInfo = new AudioProcessingInfo();
            audioProcessingInfo.originFilePath = voiceInfo.getFilePath();
            audioProcessingInfo.outputFilePath = outputFilePath;
            audioProcessingInfo.fileName = timeStamp;
            audioProcessingInfo.bitDepth = voiceInfo.getCodeRate();
            audioProcessingInfo.channelCount = voiceInfo.getChannelCount();
            audioProcessingInfo.sampleRate = voiceInfo.getSamplingRate();
            audioProcessingInfo.sampleBit = voiceInfo.getCodeRate();
            audioProcessingInfo.bitrate = voiceInfo.getBitrate();
            audioProcessingInfo.starStatus = getDefaultStarStatus();
            BusinessRequest businessRequest = new BusinessRequest(101, audioProcessingInfo, null, getMainHandler(), this);
            try {
                businessLogicApi.set(voiceProcessingLogicName, businessRequest);
            } catch (BusinessLogicException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void setFormatConverter(VoiceInfo voiceInfo) {
        if (voiceInfo == null) {
            return;
        }
        LogUtil.i(TAG, "setFormatConverter voiceInfo ");
        String timeStamp = DataUtils.getCurrentTimeStamp("yyyyMMddHHmmss");

        String outputFilePath = "";
        if (MP3Utils.isMp3File(new File(voiceInfo.getFilePath()))) {
            outputFilePath = RecorderHelper.getInstance().getRecordSavePath()
                    + File.separator + timeStamp + ".wav";
        } else {
            outputFilePath = RecorderHelper.getInstance().getRecordSavePath()
                    + File.separator + timeStamp + ".mp3";
        }
        // The format is taken from the output path's extension: an MP3 input saves "wav" and an
        // .m4a input saves "mp3". The entry is saved as FormatConvertIng before request 102 is
        // sent.
        SaveFileUtils.saveAudioInfoByFilePath(outputFilePath, outputFilePath.substring(outputFilePath.lastIndexOf('.') + 1), voiceInfo.getTitle() + "(" + getContext().getString(R.string.format_converter) + ")", "FormatConvertIng", getDefaultStarStatus());
        queryDataList(SettingUtils.getHomeSort(), 0);
        AudioProcessingInfo audioProcessingInfo = new AudioProcessingInfo();
        audioProcessingInfo.originFilePath = voiceInfo.getFilePath();
        audioProcessingInfo.outputFilePath = outputFilePath;
        audioProcessingInfo.fileName = timeStamp;
        audioProcessingInfo.bitDepth = voiceInfo.getCodeRate();
        audioProcessingInfo.channelCount = voiceInfo.getChannelCount();
        audioProcessingInfo.sampleRate = voiceInfo.getSamplingRate();
        audioProcessingInfo.bitrate = voiceInfo.getBitrate();
        audioProcessingInfo.starStatus = getDefaultStarStatus();
        BusinessRequest businessRequest = new BusinessRequest(102, audioProcessingInfo, null, getMainHandler(), this);
        try {
            businessLogicApi.set(voiceProcessingLogicName, businessRequest);
        } catch (BusinessLogicException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Star status passed with processing outputs and status updates. It is public and not final,
     * so a subclass can override it.
     */
    public String getDefaultStarStatus() {
        return "0";
    }

    @Override
    public void setSilenceRemoval(VoiceInfo voiceInfo) {
        if (voiceInfo == null) {
            return;
        }
        LogUtil.i(TAG, "setSilenceRemoval voiceInfo ");
        String timeStamp = DataUtils.getCurrentTimeStamp("yyyyMMddHHmmss");
        String outputFilePath = RecorderHelper.getInstance().getRecordSavePath()
                + File.separator + timeStamp + ".wav";
        SaveFileUtils.saveAudioInfoByFilePath(outputFilePath, voiceInfo.getFormatString(), voiceInfo.getTitle() + "(" + getContext().getString(R.string.silence_removal) + ")", "SilenceRemovalIng", getDefaultStarStatus());
        queryDataList(SettingUtils.getHomeSort(), 0);
        // Removes every stretch of audio quieter than -30 dB that lasts at least 1 second,
        // anywhere in the file (stop_periods=-1).
        String FFMPEG_FILTER_STRING = "silenceremove=stop_periods=-1:stop_duration=1:stop_threshold=-30dB";
        String[] ffmpegArguments = new String[]{"-i", voiceInfo.getFilePath(), "-af", FFMPEG_FILTER_STRING, outputFilePath};
        // The completion callback runs on an FFmpegKit background thread, so the database update
        // and queryDataList run off the main thread. queryDataList itself posts its result to the
        // main thread.
        FFmpegKit.executeWithArgumentsAsync(ffmpegArguments, new FFmpegSessionCompleteCallback() {
            @Override
            public void apply(FFmpegSession session) {
                session.getState();
                ReturnCode returnCode = session.getReturnCode();
                // Success marks the entry as Record and reloads the list. Failure marks it
                // SilenceRemovalFail without reloading, and cancellation leaves it as
                // SilenceRemovalIng.
                if (ReturnCode.isSuccess(session.getReturnCode())) {
                    LogUtil.d(TAG,"Command execution completed successfully.");
                    VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(outputFilePath, "Record", getDefaultStarStatus());
                    queryDataList(SettingUtils.getHomeSort(), 0);
                } else if (ReturnCode.isCancel(returnCode)) {
                    LogUtil.d(TAG,"Async command execution cancelled by user.");
                } else {
                    VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(outputFilePath, "SilenceRemovalFail", getDefaultStarStatus());
                    LogUtil.d(TAG,"Command execution completed failed.");
                }
            }
        });
    }

    @Override
    public void updateDate(VoiceInfo voiceInfo) {
        runRunnableInThread(new VoiceInfoUpdateRunnable(voiceInfo, 0));
    }

    @Override
    public void updateAudioStartState(VoiceInfo voiceInfo, String status) {
        if (voiceInfo == null) {
            return;
        }
        VoiceInfoDaoUtilsStore.getInstance().updateAudioStartState(voiceInfo, status);
        getPresenterView().onRefreshVoiceInfo(voiceInfo);
    }

    @Override
    public void saveCoverImageFile(Uri uri, VoiceInfo voiceInfo) {
        runRunnableInThread(new ImportMediaRunnable(uri, voiceInfo, 1));
    }

    @Override
    public void saveAudioOrVideoFileToDB(Uri uri) {
        if (uri == null) {
            return;
        }
        cancelled = false;
        videoCopyPath = null;
        audioCopyPath = null;
        runRunnableInThread(new Runnable() {
            @Override
            public void run() {
                saveAudioOrVideoFile(BaseAudioListPresenter.this, uri);
            }
        });
    }

    /**
     * Runs on a worker thread and posts all UI work to the main thread. Audio is copied into the
     * record directory, then saved directly if supported or converted to WAV. Video is copied, its
     * audio is extracted with HAEAudioExpansion and the result is converted to WAV. Any other Uri
     * ends with an error toast.
     */
    public static void saveAudioOrVideoFile(BaseAudioListPresenter presenter, Uri uri) {
        if (MediaUtils.isAudioFile(presenter.getContext(), uri)) {
            presenter.runRunnableInMain(new Runnable() {
                @Override
                public void run() {
                    presenter.showProgressDialog(0);
                }
            });
            // The value from getMimeType is used both as the copy's extension and as the saved
            // format.
            String format = FileUtils.getMimeType(presenter.getContext(), uri);
            String timeStamp = DataUtils.getCurrentTimeStamp("yyyy_MM_dd_HHmmss");
            presenter.audioCopyPath = RecorderHelper.getInstance().getRecordSavePath() + File.separator + timeStamp + "." + format;
            boolean copySucceed = FileUtils.copyFileFromUri(presenter.getContext(), uri, presenter.audioCopyPath, false);
            // If the copy fails, or cancelled was set while copying, the import ends by closing
            // the dialog.
            if (copySucceed && !presenter.cancelled) {
                // The title is the file's name without its extension.
                String fileName = FileUtils.getFileNameFromUri(presenter.getContext(), uri).replaceFirst("\\.[^.]*$", "");
                boolean isSupport = MediaUtils.isSupportedAudioFile(presenter.getContext(), uri);
                if (isSupport) {
                    SaveFileUtils.saveAudioInfoByFilePath(presenter.audioCopyPath, format, fileName);
                    // Called from this worker thread; queryDataList only submits to the pool, and
                    // the view update happens later on the main thread.
                    presenter.queryDataList(SettingUtils.getHomeSort(), 0);
                    presenter.runRunnableInMain(new Runnable() {
                        @Override
                        public void run() {
                            presenter.dismissProgress();
                        }
                    });
                } else {
                    // unsupported formats are converted to WAV first
                    presenter.transformAndSaveAudioToWAV(presenter.audioCopyPath, fileName, null);
                }
            } else {
                presenter.runRunnableInMain(new Runnable() {
                    @Override
                    public void run() {
                        presenter.dismissProgress();
                    }
                });
            }
        } else if (MediaUtils.isVideoFile(presenter.getContext(), uri)) {
            presenter.runRunnableInMain(new Runnable() {
                @Override
                public void run() {
                    presenter.showProgressDialog(1);
                }
            });
            String format = FileUtils.getMimeType(presenter.getContext(), uri);
            String timeStamp = DataUtils.getCurrentTimeStamp("yyyyMMddHHmmss");
            // Kept on the presenter so the extraction callbacks and the error and cancel runnables
            // can delete this copy.
            presenter.videoCopyPath = RecorderHelper.getInstance().getRecordSavePath() + File.separator + timeStamp + "." + format;
            boolean copySucceed = FileUtils.copyFileFromUri(presenter.getContext(), uri, presenter.videoCopyPath, false);
            if (copySucceed && !presenter.cancelled) {
                String pathOutPutAudio = RecorderHelper.getInstance().getRecordSavePath();
                // Here the name keeps its extension, unlike in the audio branch, and becomes the
                // title of the WAV produced later.
                String fileName = FileUtils.getFileNameFromUri(presenter.getContext(), uri);

                // Writes an audio file named by the timestamp into the record directory, and
                // reports progress, success, failure or cancel through the callback below.
                HAEAudioExpansion.getInstance().extractAudio(presenter.getContext(),
                        //original video path
                        presenter.videoCopyPath,
                        //output audio directory
                        pathOutPutAudio,
                        //output audio name
                        timeStamp,
                        new AudioExtractCallBack() {
                            @Override
                            public void onSuccess(String audioPath) {
                                LogUtil.d(TAG, "ExtractAudio onSuccess : " + audioPath);
                                // The video copy is deleted once its audio is out, unless the
                                // extractor returned that same path.
                                if (!TextUtils.equals(audioPath, presenter.videoCopyPath)) {
                                    FileUtils.deleteFile(presenter.videoCopyPath);
                                }
                                // The extracted audio then goes through transformAndSaveAudioToWAV
                                // on a worker thread, with the video's file name as the title.
                                presenter.runRunnableInThread(presenter.new ImportMediaRunnable(audioPath, fileName, 0));
                            }

                            @Override
                            public void onFail(int errCode) {
                                LogUtil.i(TAG, "ExtractAudio onFail : " + errCode);
                                // On failure, the video copy is deleted on a worker thread, then
                                // the dialog is closed and the error toast is shown.
                                presenter.runRunnableInThread(presenter.new TransformErrorRunnable());

                            }

                            @Override
                            public void onProgress(int progress) {
                                LogUtil.d(TAG, "ExtractAudio onProgress : " + progress + "%");
                                // Percentages go into the same dialog on the main thread.
                                presenter.runRunnableInMain(presenter.new ProgressUpdateRunnable(progress));
                            }

                            @Override
                            public void onCancel() {
                                LogUtil.d(TAG, "ExtractAudio onCancel.");
                                // On cancel, the video copy is deleted and the dialog is closed
                                // without a toast.
                                presenter.runRunnableInThread(presenter.new CleanupRunnable());
                            }
                        });

            } else {
                presenter.runRunnableInMain(new Runnable() {
                    @Override
                    public void run() {
                        presenter.dismissProgress();
                    }
                });
            }
        } else {
            // The Uri is neither audio nor video, so no dialog was opened and only the error toast
            // is shown.
            presenter.runRunnableInMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(presenter.getContext(), presenter.getContext().getResources().getString(R.string.internal_error));
                }
            });
        }
    }

    @Override
    public void transformAndSaveAudioToWAV(String audioPath, String title, RecordConfig config) {
        String timeStamp = DataUtils.getCurrentTimeStamp("yyyyMMddHHmmss");
        String outputFilePath = RecorderHelper.getInstance().getRecordSavePath()
                + File.separator + timeStamp + ".wav";
        HAEAudioExpansion.getInstance().transformAudio(getContext(), audioPath, outputFilePath,
                new OnTransformCallBack() {
                    @Override
                    public void onSuccess(String resultPath) {
                        LogUtil.i(TAG, "transformAudio onSuccess : " + resultPath);
                        // The dialog is closed before the entry is saved, so the reloaded list
                        // reaches the view after the dialog is gone.
                        dismissProgress();
                        runRunnableInThread(new TransformSuccessRunnable(
                                outputFilePath, config, title, audioPath));
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        runRunnableInMain(new TransformFailRunnable(errCode));
                    }

                    @Override
                    public void onProgress(int progress) {
                        runRunnableInMain(new ProgressUpdateRunnable(progress));
                    }

                    @Override
                    public void onCancel() {
                        runRunnableInThread(new TransformCancelRunnable(audioPath));
                    }
                });
    }

    @Override
    public void resetSummaryStatus(VoiceInfo voice) {
        if (voice == null) {
            return;
        }
        // find the matching VoiceInfo in the current list
        VoiceInfo info = null;
        for (VoiceInfo item : voiceInfoList) {
            if (Objects.equals(item.getId(), voice.getId())) {
                info = item;
                break;
            }
        }
        if (info == null) {
            return;
        }
        // reset a finished summary task back to the plain record state
        if ("SummarySuccess".equals(info.getAlternate7()) || "SummaryFail".equals(info.getAlternate7())) {
            // The status map is keyed by the id's string form: id 42 becomes "42".
            ChatTaskManager.getInstance().mTaskStatusMap.remove("" + voice.getId());
            info.setAlternate7("Record");
            getPresenterView().onRefreshVoiceInfo(info);
        }
    }

    /**
     * Shows a Dialog, so it must run on the main thread. Kinds 0 and 1 show the importing text, 2
     * shows the noise-removal text, and any other kind shows an empty tip. The dialog is built
     * once with a CancelTaskClickListener and cannot be cancelled by back press.
     */
    public final void showProgressDialog(int kind) {
        progressKind = kind;
        String tip = "";
        switch (progressKind) {
            case 0:
            case 1:
                tip = getContext().getResources().getString(R.string.importing_wait);
                break;
            case 2:
                tip = getContext().getResources().getString(R.string.noise_removal_ing);
                break;
            default:
                break;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setOnCancelClickListener(new CancelTaskClickListener(this));
        }
        progressDialog.setCancelable(false);
        progressDialog.init(tip);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog exists or it is already hidden. The dialog object is kept for
     * reuse.
     */
    public final void dismissProgress() {
        Dialog progress = progressDialog;
        if (progress != null && progress.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Posted to the main thread by both the extraction and the conversion callbacks, so the same
     * dialog shows extraction progress and then conversion progress.
     */
    private class ProgressUpdateRunnable implements Runnable {
        private final int percentage;

        public ProgressUpdateRunnable(int percentage) {
            this.percentage = percentage;
        }

        @Override
        public void run() {
            if (progressDialog != null) {
                progressDialog.updateProgress(percentage);

            }
        }
    }

    /**
     * Deletes the video copy on a worker thread, then closes the dialog and shows the error toast
     * on the main thread.
     */
    private class TransformErrorRunnable implements Runnable {

        @Override
        public void run() {
            FileUtils.deleteFile(videoCopyPath);
            runRunnableInMain(new Runnable() {
                @Override
                public void run() {
                    dismissProgress();
                    ToastUtils.showShort(getContext(), getContext().getResources().getString(R.string.internal_error));
                }
            });
        }
    }

    /**
     * Same steps as TransformErrorRunnable without the toast; used for a cancelled extraction.
     */
    private class CleanupRunnable implements Runnable {

        @Override
        public void run() {
            FileUtils.deleteFile(videoCopyPath);
            runRunnableInMain(new Runnable() {
                @Override
                public void run() {
                    dismissProgress();
                }
            });
        }
    }

    private class TransformSuccessRunnable implements Runnable {
        private final String outputFilePath;
        private final RecordConfig config;
        private final String title;
        private final String audioPath;

        public TransformSuccessRunnable(String outputFilePath, RecordConfig config, String title, String audioPath) {
            this.outputFilePath = outputFilePath;
            this.config = config;
            this.title = title;
            this.audioPath = audioPath;
        }

        /**
         * Deletes the file that was converted, saves the WAV entry with format "wav" and the given
         * title, then reloads the list with trigger 0.
         */
        @Override
        public void run() {
            FileUtils.deleteFile(audioPath);
            SaveFileUtils.saveAudioInfoByFilePath(outputFilePath, "wav", title,
                    null, null, getDefaultStarStatus());
            queryDataList(SettingUtils.getHomeSort(), 0);
        }
    }

    private class TransformFailRunnable implements Runnable {
        private final int errCode;

        public TransformFailRunnable(int errCode) {
            this.errCode = errCode;
        }

        /**
         * Runs on the main thread: logs the error code, closes the dialog and shows the error
         * toast.
         */
        @Override
        public void run() {
            LogUtil.i(TAG, "transformAudio onFail : " + errCode);
            dismissProgress();
            ToastUtils.showShort(getContext(), getContext().getResources().getString(R.string.internal_error));
        }
    }

    private class TransformCancelRunnable implements Runnable {
        private final String audioPath;

        public TransformCancelRunnable(String audioPath) {
            this.audioPath = audioPath;
        }

        /**
         * Runs on a worker thread and deletes the conversion input after a cancel.
         */
        @Override
        public void run() {
            FileUtils.deleteFile(audioPath);
        }
    }


    /**
     * type selects the job: 0 converts extracted audio to WAV with fileName as its title, and any
     * other value copies coverUri as voiceInfo's cover. Each constructor sets only the fields its
     * own type reads.
     */
    private class ImportMediaRunnable implements Runnable {
        private final String audioPath;
        private final String fileName;
        private final Uri coverUri;
        private final VoiceInfo voiceInfo;
        private final int type; // 0: video-audio, 1: cover image

        public ImportMediaRunnable(String audioPath, String fileName, int type) {
            this.audioPath = audioPath;
            this.fileName = fileName;
            this.coverUri = null;
            this.voiceInfo = null;
            this.type = type;
        }

        public ImportMediaRunnable(Uri coverUri, VoiceInfo voiceInfo, int type) {
            this.audioPath = null;
            this.fileName = null;
            this.coverUri = coverUri;
            this.voiceInfo = voiceInfo;
            this.type = type;
        }

        @Override
        public void run() {
            if (type == 0) {
                transformAndSaveAudioToWAV(audioPath, fileName, null);
            } else {
                // Every cover is copied to the same cover_img.jpg path in the record directory.
                String coverPath = RecorderHelper.getInstance().getRecordSavePath() + File.separator  + "cover_img" + "." + "jpg";
                FileUtils.copyFileFromUri(getContext(), coverUri, coverPath, false);
                VoiceInfoDaoUtilsStore.getInstance().updateVideoCoverImgPath(coverPath, voiceInfo);
                queryDataList(SettingUtils.getHomeSort(), 0);
            }
        }
    }

    private class VoiceInfoUpdateRunnable implements Runnable {
        private final VoiceInfo voiceInfo;
        private final int operateId;

        public VoiceInfoUpdateRunnable(VoiceInfo voiceInfo, int operateId) {
            this.voiceInfo = voiceInfo;
            this.operateId = operateId;
        }

        @Override
        public void run() {
            VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(voiceInfo);
        }
    }

    private class RecordConfigRunnable implements Runnable {
        private final int operateId;
        private final RecordConfig config;

        public RecordConfigRunnable(int operateId, RecordConfig config) {
            this.operateId = operateId;
            this.config = config;
        }

        @Override
        public void run() {
            VoiceInfoDaoUtilsStore.getInstance().updateRecordConfig(config);
        }
    }


    /**
     * Subscribes this presenter to AudioManagerBusinessLogic with code 200, and unregisterListener
     * builds a request with the same code and tags. A failure to register or unregister is only
     * printed.
     */
    public void registerListener() {
        BusinessRequest businessRequest = new BusinessRequest(200,
                "BaseAudioListPresenter", "BaseAudioListPresenter", getMainHandler(), this);
        try {
            businessLogicApi.registerListener(audioManagerLogicName, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    public void unregisterListener() {
        BusinessRequest businessRequest = new BusinessRequest(200,
                "BaseAudioListPresenter", "BaseAudioListPresenter", getMainHandler(), this);
        try {
            businessLogicApi.unregisterListener(audioManagerLogicName, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves an existing file on a worker thread, taking the format from the text after the last
     * dot. "/rec/a.m4a" gives "m4a", and a path with no dot gives the whole path.
     */
    public void saveVoicePath(String path, String title) {
        runRunnableInThread(new Runnable() {
            @Override
            public void run() {
                String format = path.substring(path.lastIndexOf('.') + 1);
                SaveFileUtils.saveAudioInfoByFilePath(path, format, title);
                queryDataList(SettingUtils.getHomeSort(), 0);
            }
        });
    }

    // Position of the most recently saved recording in the list, consumed once; -1 for sort and search results.
    public static int findRecentlySavedIndex(int dataTriggerFrom, List<VoiceInfo> dataList) {
        int recentlySavedIndex = -1;
        if (dataTriggerFrom != BaseAudioListPresenter.DATA_TRIGGER_FROM_SEARCH &&
                dataTriggerFrom != BaseAudioListPresenter.DATA_TRIGGER_FROM_SORT) {
            // With a stored path, a match at item 3 returns 3 and clears the stored path. If no
            // item matches, or the list is null or empty, the result is 0 and the path is kept for
            // a later refresh.
            if (!TextUtils.isEmpty(StarRatingHelpUtils.getRecentlySavedVoicePath())) {
                if (dataList != null && dataList.size() > 0) {
                    for (int i = 0; i < dataList.size(); i++) {
                        // Every item checked before a match must have a non-null file path.
                        if (dataList.get(i).getFilePath().equals(StarRatingHelpUtils.getRecentlySavedVoicePath())) {
                            recentlySavedIndex = i;
                            StarRatingHelpUtils.saveRecentlySavedVoicePath("");
                            break;
                        }
                    }
                }
                if (recentlySavedIndex == -1) {
                    recentlySavedIndex = 0;
                }
            }
        }
        return recentlySavedIndex;
    }

    /**
     * Registered with ChatTaskManager by registerSummaryListener. Only initSummary does anything,
     * mapping summary task states onto the row's alternate7 status.
     */
    public final ChatTask.ChatTaskListener chatTaskListener = new ChatTask.ChatTaskListener() {

        @Override
        public void refreshChats(List<AgentChatInfo> chats) {

        }

        @Override
        public void isCanSendMessage(Boolean isCanSend) {

        }

        @Override
        public void timeReport() {

        }

        @Override
        public void initSummary(String voiceId, String status, int tokens, String title, String content) {
            if (voiceInfoList == null || voiceInfoList.isEmpty()) {
                return;
            }
            Log.i("testaaa", "initSummary status=" + status);
            // Items are matched by the string form of their id, so voiceId "42" matches id 42.
            // Only the first match is updated.
            for (int i = 0; i < voiceInfoList.size(); i++) {
                if (voiceInfoList.get(i).getId().toString().equals(voiceId)) {
                    VoiceInfo voiceInfo = voiceInfoList.get(i);
                    // start and progress become SummaryIng, success becomes SummarySuccess, fail
                    // becomes SummaryFail and stop becomes Record. Any other value leaves the
                    // status unchanged but still refreshes the row.
                    switch (status) {
                        case "progress":
                            // A repeated progress event for a row already in SummaryIng returns
                            // before the refresh, so the view is not redrawn for every progress
                            // tick.
                            if ("SummaryIng".equals(voiceInfo.getAlternate7())) {
                                return;
                            }
                            voiceInfo.setAlternate7("SummaryIng");
                            break;
                        case "success":
                            voiceInfo.setAlternate7("SummarySuccess");
                            break;
                        case "fail":
                            voiceInfo.setAlternate7("SummaryFail");
                            break;
                        case "start":
                            voiceInfo.setAlternate7("SummaryIng");
                            break;
                        case "stop":
                            voiceInfo.setAlternate7("Record");
                            break;
                        default:
                            break;
                    }
                    // The row was changed in place above; only the view refresh is posted to the
                    // main thread.
                    runRunnableInMain(new Runnable() {
                        @Override
                        public void run() {
                            getPresenterView().onRefreshVoiceInfo(voiceInfo);
                        }
                    });
                    return;
                }
            }
        }
    };

    @Override
    public void registerSummaryListener() {
        ChatTaskManager.getInstance().registerHomeListener(chatTaskListener);
    }
}
