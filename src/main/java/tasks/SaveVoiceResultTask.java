package tasks;

import com.bravotor.vrd.ui.changer.ChangerPresenter;

/**
 * Reports the outcome of saving a changed voice to the changer screen, if it is still attached.
 */
public final class SaveVoiceResultTask implements Runnable {
    public final ChangerPresenter presenter;
    public final boolean isSuccess;

    public SaveVoiceResultTask(ChangerPresenter presenter, boolean isSuccess) {
        this.presenter = presenter;
        this.isSuccess = isSuccess;
    }

    @Override
    public void run() {
        if (presenter.getPresenterView() != null) {
            presenter.getPresenterView().onSaveVoiceToApp(isSuccess);
        }
    }
}
