/*
 * Receives the successful result of a Play Integrity task, which must be an IntegrityTokenResponse
 * or the cast fails. It posts the result to the module's child-thread handler, wrapped with the
 * module and the originating request in an IntegrityCheckTask. The work is therefore queued on
 * that handler instead of running inside the success callback.
 */
package app.playintegrity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.communication.playintegrity.business.PlayIntegrityManagerModule;

import app.tasks.IntegrityCheckTask;

public final class PlayIntegritySuccessListener implements OnSuccessListener {
    public final PlayIntegrityManagerModule module;
    public final IRequest request;

    public PlayIntegritySuccessListener(final PlayIntegrityManagerModule module,
                                 final IRequest request) {
        this.module = module;
        this.request = request;
    }

    @Override
    public final void onSuccess(final Object object) {
        // Handle the token response on the module's worker thread
        this.module.getChildThreadHandler().post(new IntegrityCheckTask(this.module, 1,
                (IntegrityTokenResponse) object, this.request));
    }
}
