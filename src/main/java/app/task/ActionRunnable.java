/*
 * Runs one of five deferred actions chosen by kind, passing the stored target and argument to the
 * matching call. Kind 3 exports a .wav copy of a cached file for a text-to-speech presenter. Both
 * fields must match the casts of the chosen branch, and any kind outside 0 to 3 takes the
 * channel-pool branch.
 */
package app.task;

import androidx.constraintlayout.motion.widget.a_2;

import com.huawei.hms.audioeditor.sdk.hianalytics.HianalyticsLogProvider;
import com.huawei.hms.audioeditor.sdk.hianalytics.event.BaseInfoGatherEvent;
import com.huawei.hms.network.file.api.Response;
import com.huawei.hms.network.file.core.task.j_2;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;
import com.bravotor.plat.communication.entity.UploadChunkInfo;
import com.bravotor.plat.communication.util.ChunkUploadUtils;
import com.bravotor.util.FileUtils;
import com.bravotor.vrd.entity.SpeakerEntity;
import com.bravotor.vrd.ui.texttospeech.TextToSpeechPresenter;

import io.netty.util.concurrent.Promise;

import java.io.File;
import java.io.IOException;

import software.amazon.awssdk.http.nio.netty.internal.utils.BetterFixedChannelPool;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                HianalyticsLogProvider.a((HianalyticsLogProvider) target, (BaseInfoGatherEvent) argument);
                break;
            case 1:
                j_2.e((j_2) target, (Response) argument);
                break;
            case 2:
                ChunkUploadUtils.uploadChunk((ChunkUploadUtils) target, (UploadChunkInfo) argument);
                break;
            case 3: {
                BasePresenter presenter = (TextToSpeechPresenter) target;
                SpeakerEntity entity = (SpeakerEntity) argument;
                // Copies the exported cache file next to itself under the save name, then hands it on via the main thread
                if (entity != null && entity.exportCacheFilePath != null
                        && new File(entity.exportCacheFilePath).exists()) {
                    File cacheFile = new File(entity.exportCacheFilePath);
                    // The copy is placed in the cache file's directory and named saveFileName plus
                    // .wav; a null saveFileName gives "null.wav".
                    File exportFile = new File(cacheFile.getParentFile(), entity.saveFileName + ".wav");
                    // The export file is registered for deletion when the JVM exits normally, so
                    // it does not outlive the process.
                    exportFile.deleteOnExit();
                    try {
                        // An existing file is left in place, and the copy still runs over it.
                        exportFile.createNewFile();
                    } catch (IOException e) {
                        // An I/O failure here becomes an unchecked exception thrown out of run on
                        // the calling thread.
                        throw new RuntimeException(e);
                    }
                    // Only a successful copy is handed on; on failure nothing is posted, and the
                    // created file stays until exit.
                    if (FileUtils.copy(cacheFile, exportFile)) {
                        // Posts a_2 with code 4, the presenter and the export file to the main
                        // thread after a delay of 200.
                        presenter.runRunnableInMainDelay(new a_2(4, presenter, exportFile), 200);
                    }
                }
                break;
            }
            default: {
                BetterFixedChannelPool pool = (BetterFixedChannelPool) target;
                Promise promise = (Promise) argument;
                pool.a(promise);
                break;
            }
        }
    }
}
