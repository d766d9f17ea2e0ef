/*
 * Relays a failed Play Integrity task to the module. The exception's stack trace is printed, then
 * module.onFailure receives the original request, code -1 and the exception's message, which may
 * be null.
 */
package app.playintegrity;

import com.google.android.gms.tasks.OnFailureListener;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.communication.playintegrity.business.PlayIntegrityManagerModule;

public final class PlayIntegrityFailureListener implements OnFailureListener {
    public final PlayIntegrityManagerModule module;
    public final IRequest request;

    public PlayIntegrityFailureListener(final PlayIntegrityManagerModule module,
                                 final IRequest request) {
        this.module = module;
        this.request = request;
    }

    @Override
    public final void onFailure(final Exception e) {
        final PlayIntegrityManagerModule module = this.module;
        // getClass() throws early if module is null, before the stack trace is printed or the
        // request is reported.
        module.getClass();
        e.printStackTrace();
        final String msg = e.getMessage();
        module.onFailure(this.request, -1, msg);
    }
}
