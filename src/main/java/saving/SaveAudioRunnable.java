/*
 * Does the copy and record work on whatever thread runs it, then posts the outcome to the
 * presenter's main thread. There, loading is dismissed and the view is told whether saving worked.
 */
package saving;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.recorder.service.RecorderHelper;
import com.bravotor.recorder.utils.SaveFileUtils;
import com.bravotor.util.DataUtils;
import com.bravotor.util.FileUtils;
import com.bravotor.vrd.ui.vocalremove.VocalRemovePresenter;
import com.bravotor.vrd.utils.StarRatingHelpUtils;

import java.io.File;

/**
 * Copies one separated track into the recordings folder as <yyyyMMddHHmmss>.wav, stores it under
 * the given title and reports the result on the main thread. The track itself stays playable.
 */
public final class SaveAudioRunnable implements Runnable {
    public final VocalRemovePresenter presenter;
    public final VoiceInfo voiceInfo;
    public final boolean isVocal;

    public SaveAudioRunnable(VocalRemovePresenter presenter, VoiceInfo voiceInfo, boolean isVocal) {
        this.presenter = presenter;
        this.voiceInfo = voiceInfo;
        this.isVocal = isVocal;
    }

    @Override
    public void run() {
        // The file name comes from the current time, formatted to the second.
        String savePath = RecorderHelper.getInstance().getRecordSavePath() + File.separator
                + DataUtils.convertDateTimeToYMD(System.currentTimeMillis(), "yyyyMMddHHmmss") + ".wav";
        // && short-circuits: no record is stored when the copy fails, and saved is true only when
        // both steps succeed.
        boolean saved = FileUtils.copy(new File(voiceInfo.getFilePath()), new File(savePath))
                && SaveFileUtils.saveAudioInfoByFilePath(savePath, "wav", voiceInfo.getTitle());
        if (saved) {
            StarRatingHelpUtils.increaseRecordSuccessTimes();
        }
        presenter.runRunnableInMain(() -> {
            presenter.dismissLoading();
            // The view may already be detached when this runs; loading is dismissed either way.
            if (presenter.getPresenterView() != null) {
                presenter.getPresenterView().onSaveVoiceToApp(saved, isVocal);
            }
        });
    }
}
