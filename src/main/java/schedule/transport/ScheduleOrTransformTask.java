/*
 * A Runnable carrying up to four arguments, with kind choosing the job. Kind 0 schedules an event.
 * It looks up the transport backend by the context's backend name and lets that backend decorate
 * the event. It then runs a PersistAndScheduleSection through the scheduler's synchronization
 * guard and reports the outcome to the callback. Any other kind forwards first through fourth to
 * HomeBasePresenter.transformAndSaveAudioToWAV.
 */
package schedule.transport;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.bravotor.recorder.utils.RecordConfig;
import com.bravotor.vrd.ui.base.HomeBasePresenter;

import java.util.logging.Logger;

public final class ScheduleOrTransformTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ScheduleOrTransformTask(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DefaultScheduler defaultScheduler = (DefaultScheduler) this.first;
                TransportContext transportContext = (TransportContext) this.second;
                TransportScheduleCallback transportScheduleCallback = (TransportScheduleCallback) this.third;
                EventInternal eventInternal = (EventInternal) this.fourth;
                Logger logger = DefaultScheduler.f;
                defaultScheduler.getClass();
                Logger logger2 = DefaultScheduler.f;
                try {
                    TransportBackend transportBackend = defaultScheduler.c.get(transportContext.getBackendName());
                    // An unregistered backend is logged and passed to the callback as an
                    // IllegalArgumentException naming the backend, and nothing is persisted.
                    if (transportBackend == null) {
                        String format = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                        logger2.warning(format);
                        transportScheduleCallback.onSchedule(new IllegalArgumentException(format));
                        return;
                    }
                    // Decoration happens before the critical section, so the event that is stored
                    // is the decorated one.
                    eventInternal = transportBackend.decorate(eventInternal);
                    defaultScheduler.e.runCriticalSection(new PersistAndScheduleSection(defaultScheduler, transportContext, eventInternal));
                    // A null argument signals success; this line is reached only if the critical
                    // section returns without throwing.
                    transportScheduleCallback.onSchedule(null);
                    return;
                } catch (Exception e) {
                    logger2.warning("Error scheduling event " + e.getMessage());
                    transportScheduleCallback.onSchedule(e);
                    return;
                }
            // Second and third must be Strings and fourth a RecordConfig, or the casts throw
            // ClassCastException inside run.
            default:
                ((HomeBasePresenter) this.first).transformAndSaveAudioToWAV((String) this.second, (String) this.third, (RecordConfig) this.fourth);
                return;
        }
    }
}
