/*
 * Connects the agent chat screen to the shared ChatTaskManager, keying each task call by the bound
 * voice record's id turned into a string. initialize fetches the business logic API and registers
 * this presenter for AgentChatLogic events, and initChats then binds a voice record and attaches
 * chatTaskListener to its task. Task callbacks that touch the view are wrapped in runnables and
 * posted to the main thread, while time reports go to the pay logic as request 301. Summary export
 * runs on the async handler, and saving to a Uri writes straight through the content resolver.
 */
package com.bravotor.vrd.ui.extractor.agent;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.blankj.utilcode.util.PathUtils;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.businessframe.api.IBusinessLogicApi;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.plat.businessframe.base.ICallback;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;
import com.bravotor.plat.communication.entity.AgentChatInfo;
import com.bravotor.plat.communication.googlebilling.business.PayManagerBusinessLogic;
import com.bravotor.recorder.bean.LanguageInfo;
import com.bravotor.util.StringUtils;
import com.bravotor.vrd.business.AgentChatLogic;
import com.bravotor.vrd.business.transcript.ChatTaskManager;
import com.bravotor.vrd.business.transcript.task.ChatTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class AgentChatPresenter extends BasePresenter<IAgentChatContract.IAgentChatView> implements IAgentChatContract.IAgentChatPresenter, ICallback {
    /**
     * Passed as both payload fields of the registration request in registerListener.
     */
    public static final String TAG = AgentChatPresenter.class.getName();
    /**
     * Key that registerListener and getVoiceTranscriptLanguage use to reach AgentChatLogic through
     * the business API.
     */
    public final String logicClassName = AgentChatLogic.class.getName();

    public IBusinessLogicApi businessLogicApi;
    /**
     * Set only by initChats; the methods that check it return early or give a default value until
     * a chat is bound.
     */
    public VoiceInfo voiceInfo;
    /**
     * Obtained from getInstance, so tasks live in a shared manager; stopTask detaches this
     * presenter's listener with backTask.
     */
    public final ChatTaskManager chatTaskManager;
    /**
     * Handed to addTask in initChats; the view-facing callbacks are forwarded through
     * runRunnableInMain instead of calling the view directly.
     */
    public final ChatTask.ChatTaskListener chatTaskListener = new ChatTask.ChatTaskListener() {
        @Override
        public void refreshChats(List<AgentChatInfo> chatInfos) {
            // With no view attached, the refresh is dropped and no runnable is queued.
            if (getPresenterView() == null){
                return;
            }

            runRunnableInMain(new ChatRefreshRunnable(AgentChatPresenter.this, chatInfos));
        }

        @Override
        public void timeReport() {
            // Request 301 carries no payload and is sent with set to PayManagerBusinessLogic; any
            // reply comes back to this presenter on the main handler.
            BusinessRequest reportRequest = new BusinessRequest(301, null, null, getMainHandler(), AgentChatPresenter.this);
            try {
                businessLogicApi.set(PayManagerBusinessLogic.class.getName(), reportRequest);
            } catch (BusinessLogicException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void isCanSendMessage(Boolean canSend) {
            if (getPresenterView() == null){
                return;
            }

            runRunnableInMain(new CanSendMessageRunnable(AgentChatPresenter.this, canSend));
        }

        @Override
        public void initSummary(String savePath, String fileName, int progress, String filePath, String extraData) {
            getPresenterView();
        }
    };

    public AgentChatPresenter(Context context, IAgentChatContract.IAgentChatView o) {
        super(context, o);
        chatTaskManager = ChatTaskManager.getInstance();
    }

    @Override
    public void initialize() {
        // businessLogicApi stays null until this runs, so registerListener has to come after it.
        businessLogicApi = BusinessLogicManager.getInstance().getBusinessLogicApi(false);//获取BusinessLogicApi
        registerListener();
    }

    @Override
    public void contentToMDFile(int type, String content) {
        // File work runs on the async handler so the caller's thread is not blocked.
        getAsyncHandler().post(new Runnable() {
            @Override
            public void run() {
                // The name is fixed, so each export replaces the previous summary.md.
                String mdPath = PathUtils.getExternalAppFilesPath() + File.separator + "summary.md";
                File file = new File(mdPath);
                // Removes any earlier export before the file is created again.
                if (file.exists()){
                    file.delete();
                }
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    // getBytes uses the platform default charset.
                    fos.write(content.getBytes());
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Reported on the main thread even when writing failed, because IOExceptions here
                // are only logged.
                runRunnableInMain(new Runnable() {
                    @Override
                    public void run() {
                        getPresenterView().toMDFileResult(type, file);
                    }
                });
            }
        });
    }

    @Override
    public boolean isInitSummarying() {
        // With no bound chat, this reports that no initial summary is running.
        if (voiceInfo == null){
            return false;
        }

        return chatTaskManager.isInitSummary(voiceInfo.getId() + "");
    }

    @Override
    public void stopGenerate() {
        if (voiceInfo == null){
            return;
        }

        // Read before stopGenerate so that the choice to close the page uses the state from before
        // stopping.
        boolean isInitSummary = chatTaskManager.isInitSummary(voiceInfo.getId() + "");
        chatTaskManager.stopGenerate(voiceInfo.getId() + "");
        // The page closes only when the initial summary was being generated; stopping any other
        // reply leaves it open.
        if (isInitSummary){
            getPresenterView().finishPage();
        }
    }

    @Override
    public void ding(AgentChatInfo chat) {
        if (voiceInfo == null){
            return;
        }
        chatTaskManager.dingContent(voiceInfo.getId() + "", chat);
    }

    @Override
    public void editChatContent(AgentChatInfo chat, String content) {
        if (voiceInfo == null){
            return;
        }
        chatTaskManager.editChatContent(voiceInfo.getId() + "", chat, content);
    }

    @Override
    public void reRefresh(AgentChatInfo chat) {
        if (voiceInfo == null){
            return;
        }

        chatTaskManager.reSendMessage(voiceInfo.getId() + "", chat);
    }

    @Override
    public long getUnReportTime() {
        if (voiceInfo == null){
            // Reports 0 when no chat is bound.
            return 0;
        }

        return chatTaskManager.getUnReportTime(voiceInfo.getId() + "");
    }

    @Override
    public boolean isReportComplete() {
        if (voiceInfo == null){
            return false;
        }

        return chatTaskManager.isReportSuccess(voiceInfo.getId() + "");
    }

    @Override
    public void feedLike(boolean isLike) {
        if (voiceInfo == null){
            return;
        }

        chatTaskManager.feedLike(voiceInfo.getId() + "", isLike);
    }

    @Override
    public void sendMessage(String content) {
        if (voiceInfo == null){
            return;
        }

        chatTaskManager.sendMessage(voiceInfo.getId() + "", 2, content);
    }

    @Override
    public void reUploadVoice() {
        chatTaskManager.reUploadVoice(voiceInfo.getId() + "");
    }

    @Override
    public LanguageInfo getVoiceTranscriptLanguage(VoiceInfo voiceInfo) {
        if (voiceInfo == null){
            return null;
        }
        // Request 200 carries the voice record; syncGet returns its result directly, cast to
        // LanguageInfo, and null comes back on BusinessLogicException.
        BusinessRequest request = new BusinessRequest(200, voiceInfo, null, getMainHandler(), this);
        try {
            return (LanguageInfo) businessLogicApi.syncGet(logicClassName, request);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void initChats(LanguageInfo languageInfo) {
        // Both the language info and its voice record are required; otherwise nothing is bound.
        if (languageInfo == null || languageInfo.voiceInfo == null){
            return;
        }

        // When the new record has the same file path as the current one, its S3 file id and
        // converted size are copied over. For example, re-opening the same recording keeps the
        // upload data the old object held.
        if (voiceInfo != null){
            if (TextUtils.equals(languageInfo.voiceInfo.getFilePath(), voiceInfo.getFilePath())){
                languageInfo.voiceInfo.setS3FileId(voiceInfo.getS3FileId());
                languageInfo.voiceInfo.setConvertFileSize(voiceInfo.getConvertFileSize());
            }
        }
        // Replaces the bound record, so later calls use the new id.
        voiceInfo = languageInfo.voiceInfo;
        // Starts or joins the task for this record with the chosen language code.
        chatTaskManager.addTask(voiceInfo, languageInfo.languageCode, chatTaskListener);
    }

    @Override
    public void stopTask() {
        if (voiceInfo == null){
            return;
        }

        chatTaskManager.backTask(voiceInfo.getId() + "", chatTaskListener);
    }

    @Override
    public void saveContentToUri(Uri fileUri, String content, int fileType) {
        try {
            // Opens the target in "w" mode; when the resolver returns null, nothing is written and
            // nothing is reported.
            ParcelFileDescriptor parcelFileDescriptor = getContext().getContentResolver().openFileDescriptor(fileUri, "w");
            if (parcelFileDescriptor != null) {
                FileOutputStream fileOutputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
                // type 1 is written as plain text instead of markdown
                if (fileType == 1){
                    content = StringUtils.stringMDToText(content);
                }
                // Both the stream and the descriptor are closed only after a successful write.
                fileOutputStream.write(content.getBytes());
                fileOutputStream.close();
                parcelFileDescriptor.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册监听器
     */
    public void registerListener() {
        // Request 100 subscribes this presenter to AgentChatLogic events, with replies delivered
        // on the main handler.
        BusinessRequest request = new BusinessRequest(100, TAG, TAG, getMainHandler(), this);
        try {
            businessLogicApi.registerListener(logicClassName, request);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    /**
     * The ICallback methods have empty bodies, so replies to requests 100, 200 and 301 trigger no
     * action here.
     */
    @Override
    public void onProgress(Object progress, IRequest request) {

    }

    @Override
    public void onSuccess(Object ojb, IRequest request) {

    }

    @Override
    public void onFailure(int exceptionCode, String message, IRequest request) {

    }
}
