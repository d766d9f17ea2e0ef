package tasks;

import com.bravotor.util.FileUtils;
import com.bravotor.vrd.dialog.contract.WaveViewContainerPresenter;

/**
 * Reads a file's duration off the main thread, then sets up the wave view for it and asks for its
 * wave data (type is the container's record type), as WaveViewContainer.initFileDuration does.
 */
public final class ReceiveFileDurationTask implements Runnable {
    public final WaveViewContainerPresenter presenter;
    public final String filePath;
    public final int type;

    public ReceiveFileDurationTask(WaveViewContainerPresenter presenter, String filePath, int type) {
        this.presenter = presenter;
        this.filePath = filePath;
        this.type = type;
    }

    @Override
    public void run() {
        int duration = (int) FileUtils.getDuration(filePath);
        presenter.runRunnableInMain(() -> {
            if (presenter.getPresenterView() != null) {
                presenter.getPresenterView().initFileByDuration(duration);
            }
            presenter.receiveWaveData(filePath, type);
        });
    }
}
