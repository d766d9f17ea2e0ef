/*
 * Carries an integer tag, a target and a parameter, and in run() picks a job by the tag, casting
 * target and parameter to the types that job expects. Tag 0 is started by
 * EditPreviewViewModel.importAudio to build the waveform cache and rebuild the timeline. Tags 1 to
 * 6 hand a result to a Consumer, save a cache as JSON, report deletions to a presenter's view,
 * file an exported speech recording, pass a value to a Subscriber and update a
 * MultiplexedChannelRecord for a channel. Any other tag runs a Runnable and fails a Promise if it
 * throws. Tag and objects must match, or the casts throw ClassCastException.
 */
package com.huawei.hms.audioeditor.ui.preview;

import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;
import com.bravotor.recorder.service.RecorderHelper;
import com.bravotor.recorder.utils.SaveFileUtils;
import com.bravotor.util.DataUtils;
import com.bravotor.util.FileUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.launcher.ResultDateWrapper;
import com.bravotor.vrd.business.transcript.TranscriptManagerHelpUtils;
import com.bravotor.vrd.entity.SpeakerEntity;
import com.bravotor.vrd.entity.extractor.ExtractorCache;
import com.bravotor.vrd.ui.base.IBaseAudioListContract;
import com.bravotor.vrd.ui.main.presenter.HomeFragmentPresenter;
import com.bravotor.vrd.ui.texttospeech.TextToSpeechPresenter;
import com.bravotor.vrd.utils.StarRatingHelpUtils;

import io.netty.channel.Channel;
import io.netty.util.concurrent.Promise;
import io.netty.util.concurrent.SucceededFuture;

import java.io.File;
import java.util.List;
import java.util.function.Consumer;

import org.reactivestreams.Subscriber;

import software.amazon.awssdk.awscore.eventstream.EventStreamAsyncResponseTransformer;
import software.amazon.awssdk.http.nio.netty.internal.http2.MultiplexedChannelRecord;
import software.amazon.awssdk.http.nio.netty.internal.utils.NettyUtils;

// 操作单元
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 to 6 each have their own case, and every other value takes
     * the default Runnable-and-Promise path.
     */
    public final int tag;
    public final Object target;
    public final Object param;

    /**
     * No checks are made here; the types of target and param are enforced only by the casts in
     * run().
     */
    public TaskRunnable(int tag, Object target, Object param) {
        this.tag = tag;
        this.target = target;
        this.param = param;
    }

    /**
     * Tag 2: the cache is stored as target and the file path as param.
     */
    public TaskRunnable(String path, ExtractorCache cache) {
        this.tag = 2;
        this.param = path;
        this.target = cache;
    }

    @Override
    public final void run() {
        int kind = tag;
        Object targetObject = this.target;
        Object paramObject = this.param;
        switch (kind) {
            case 0:
                // Blocks this thread until the waveform cache for the path is generated, then
                // rebuilds the view model's timeline.
                EditPreviewViewModel.generateWaveCacheFor((EditPreviewViewModel) targetObject, (String) paramObject);
                break;
            case 1:
                ((Consumer)targetObject).accept((ResultDateWrapper) paramObject);
                break;
            case 2:
                ExtractorCache cacheEntry = (ExtractorCache) targetObject;
                String audioPath = (String) paramObject;
                int unlockParagraphCount = TranscriptManagerHelpUtils.mUnlockParagraphCount;
                try {
                    // Writes the cache, serialized as JSON, to the path; any exception is printed
                    // and swallowed, so a failed write is not reported to callers.
                    FileUtils.saveStringToFile(audioPath, JsonUtil.getInstance().toJson(cacheEntry));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 3:
                BasePresenter homePresenter = (HomeFragmentPresenter) targetObject;
                List deletedList = (List) paramObject;
                // The deleted list is delivered and loading dismissed only while the presenter
                // still has a view; otherwise the result is dropped.
                if (homePresenter.getPresenterView() != null) {
                    ((IBaseAudioListContract.IBaseAudioListView) homePresenter.getPresenterView())
                            .onCompleteDelete(deletedList);
                    homePresenter.dismissLoading();
                }
                break;
            case 4:
                TextToSpeechPresenter presenter = (TextToSpeechPresenter) targetObject;
                SpeakerEntity speaker = (SpeakerEntity) paramObject;
                // Runs only when the exported cache file exists. The file is moved to the record
                // folder under the current time in yyyyMMddHHmmss form plus .wav, registered with
                // its save name and counted as a successful recording, and the save result is
                // handed back through a callback posted with a 200 delay.
                if (speaker != null && speaker.exportCacheFilePath != null && new File(speaker.exportCacheFilePath).exists()) {
                    String recordPath = RecorderHelper.getInstance().getRecordSavePath() + File.separator + DataUtils.convertDateTimeToYMD(System.currentTimeMillis(), "yyyyMMddHHmmss") + ".wav";
                    FileUtils.moveData(new File(speaker.exportCacheFilePath), new File(recordPath));
                    boolean result = SaveFileUtils.saveAudioInfoByFilePath(recordPath, "wav", speaker.saveFileName);
                    StarRatingHelpUtils.increaseRecordSuccessTimes();
                    presenter.runRunnableInMainDelay(new com.google.firebase.installations.c_2(presenter, 1, result), 200);
                }
                break;
            case 5:
                ((Subscriber) ((EventStreamAsyncResponseTransformer)targetObject).f.get()).onNext(paramObject);
                break;
            case 6:
                MultiplexedChannelRecord record = (MultiplexedChannelRecord) targetObject;
                Channel channel = (Channel) paramObject;
                record.f.remove(channel.id());
                record.e();
                break;
            default:
                Runnable runnable = (Runnable) targetObject;
                Promise<?> promise = (Promise<?>) paramObject;
                SucceededFuture<?> future = NettyUtils.SUCCEEDED_FUTURE;

                // A throw from the Runnable fails the Promise; a normal return leaves the Promise
                // untouched here.
                try {
                    runnable.run();
                } catch (Throwable throwable) {
                    promise.setFailure(throwable);
                }
        }

    }

}
