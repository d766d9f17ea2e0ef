/*
 * Runs one of several jobs chosen by an integer task type, casting the shared target and argument
 * to the types that job expects. Type 0 syncs VIP state on a pay manager. Types 1 and 3 push
 * results to a presenter's view, but only while a view is attached. Type 2 moves a list of voice
 * recordings into the recycle folder, hands the list to DeleteWearFileUtil and the DAO store, and
 * then posts a follow-up to the main thread. Each type must be paired with a matching target and
 * argument, because a mismatch fails with ClassCastException only when run() executes.
 */
package com.bravotor.plat.communication.googlebilling.business;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.d.a0_2;
import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;
import com.bravotor.plat.communication.googlebilling.entity.SubVipRequestInfo;
import com.bravotor.util.FileUtils;
import com.bravotor.vrd.entity.SpeakerEntity;
import com.bravotor.vrd.ui.base.IBaseAudioListContract;
import com.bravotor.vrd.ui.changer.ChangerPresenter;
import com.bravotor.vrd.ui.changer.IChangerContract;
import com.bravotor.vrd.ui.main.presenter.HomeFragmentPresenter;
import com.bravotor.vrd.ui.recycle.presenter.RecyclePresenter;
import com.bravotor.vrd.utils.Constants;
import com.bravotor.vrd.utils.DeleteWearFileUtil;

import io.netty.util.concurrent.Promise;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import software.amazon.awssdk.http.nio.netty.internal.http2.MultiplexedChannelRecord;

public final class PresenterTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 to 3 have their own cases, and every other value falls to the
     * default.
     */
    public final int taskType;
    /**
     * Receiver of the job. Its required class depends on taskType: PayManagerModule,
     * ChangerPresenter, HomeFragmentPresenter, RecyclePresenter, or MultiplexedChannelRecord for
     * any other type.
     */
    public final Object target;
    /**
     * Payload for the job, in the same order as the targets: an IRequest, a SpeakerEntity, a list
     * of VoiceInfo, a list for onCompleteDelete, or a Promise.
     */
    public final Object argument;

    public PresenterTaskRunnable(int type, Object target, Object argument) {
        this.taskType = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        final Object obj = this.target;
        switch (this.taskType) {
            case 0:
                PayManagerModule payManagerModule = (PayManagerModule) obj;
                IRequest iRequest = (IRequest) this.argument;
                payManagerModule.getClass();
                // Only a SubVipRequestInfo parameter can ask for a forced refresh; any other or
                // null parameter gives false.
                payManagerModule.syncVipInfoFromServerOrPlay(iRequest.getParam() instanceof SubVipRequestInfo ? ((SubVipRequestInfo) iRequest.getParam()).isForceRefresh : false);
                return;
            case 1:
                ChangerPresenter changerPresenter = (ChangerPresenter) obj;
                SpeakerEntity speakerEntity = (SpeakerEntity) this.argument;
                // The view may already be detached, in which case the share dialog is skipped and
                // nothing else happens.
                if (changerPresenter.getPresenterView() != null) {
                    ((IChangerContract.IChangerView) changerPresenter.getPresenterView()).showShareDialog(speakerEntity.exportCacheFilePath);
                    return;
                }
                return;
            case 2:
                HomeFragmentPresenter homeFragmentPresenter = (HomeFragmentPresenter) obj;
                List list = (List) this.argument;
                // getClass() throws NullPointerException on a null presenter before the recycle
                // folder is touched.
                homeFragmentPresenter.getClass();
                File file = new File(Constants.RecycleFilePath);
                // Work goes on only if the recycle folder exists or can be created; otherwise no
                // file is moved and a0_2(1) is posted to the main thread instead.
                if (file.exists() || file.mkdirs()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        VoiceInfo voiceInfo = (VoiceInfo) it.next();
                        // Each non-empty path is moved into the recycle folder under its own file
                        // name, and the record is rewritten to the new absolute path; for example,
                        // /x/rec.m4a becomes <recycle folder>/rec.m4a.
                        if (!TextUtils.isEmpty(voiceInfo.getFilePath())) {
                            File file2 = new File(voiceInfo.getFilePath());
                            File file3 = new File(Constants.RecycleFilePath + File.separator + file2.getName());
                            FileUtils.moveData(file2, file3);
                            voiceInfo.setFilePath(file3.getAbsolutePath());
                        }
                        if (!TextUtils.isEmpty(voiceInfo.getFilePathWithoutNoise())) {
                            File file4 = new File(voiceInfo.getFilePathWithoutNoise());
                            File file5 = new File(Constants.RecycleFilePath + File.separator + file4.getName());
                            FileUtils.moveData(file4, file5);
                            voiceInfo.setFilePathWithoutNoise(file5.getAbsolutePath());
                        }
                        if (!TextUtils.isEmpty(voiceInfo.getOriginalFilePath())) {
                            File file6 = new File(voiceInfo.getOriginalFilePath());
                            File file7 = new File(Constants.RecycleFilePath + File.separator + file6.getName());
                            // Unlike the other two paths, the original file is moved only if it
                            // still exists on disk.
                            if (file6.exists()) {
                                FileUtils.moveData(file6, file7);
                                voiceInfo.setOriginalFilePath(file7.getAbsolutePath());
                            } else {
                                // A missing original falls back to getFilePath(), which already
                                // points into the recycle folder when it was non-empty; for
                                // example, a missing /x/orig.wav with file path /x/rec.m4a ends up
                                // as <recycle folder>/rec.m4a.
                                voiceInfo.setOriginalFilePath(voiceInfo.getFilePath());
                            }
                        }
                    }
                    // Runs after the loop, so both this call and the database step receive records
                    // that carry the rewritten recycle-folder paths.
                    DeleteWearFileUtil.deleteFileList(list, homeFragmentPresenter.getContext());
                    VoiceInfoDaoUtilsStore.getInstance().recycleHistory(list);
                    // The main-thread follow-up gets the same presenter and list, and is posted
                    // only once recycleHistory has returned.
                    homeFragmentPresenter.runRunnableInMain(new com.huawei.hms.audioeditor.ui.p.a0_2(3, homeFragmentPresenter, list));
                    return;
                }
                homeFragmentPresenter.runRunnableInMain(new a0_2(1));
                return;
            case 3:
                RecyclePresenter recyclePresenter = (RecyclePresenter) obj;
                List list2 = (List) this.argument;
                // onCompleteDelete and dismissLoading both run only while a view is attached; with
                // no view, the loading indicator is not dismissed here.
                if (recyclePresenter.getPresenterView() != null) {
                    ((IBaseAudioListContract.IBaseAudioListView) recyclePresenter.getPresenterView()).onCompleteDelete(list2);
                    recyclePresenter.dismissLoading();
                    return;
                }
                return;
            default:
                // Any unlisted task type lands here and needs a MultiplexedChannelRecord target
                // and a Promise argument.
                MultiplexedChannelRecord.d((MultiplexedChannelRecord) obj, (Promise) this.argument);
                return;
        }
    }
}
