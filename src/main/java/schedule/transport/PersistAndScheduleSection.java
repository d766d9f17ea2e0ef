/*
 * A critical section, run under a SynchronizationGuard, that stores one event and then requests
 * its delivery. execute first persists the event for its transport context in the scheduler's
 * EventStore, held in field d. It then calls schedule on the scheduler's field a with that context
 * and the value 1. It returns null because the section yields no value.
 */
package schedule.transport;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class PersistAndScheduleSection implements SynchronizationGuard.CriticalSection {
    public final EventInternal event;
    public final TransportContext transportContext;
    public final DefaultScheduler scheduler;

    public PersistAndScheduleSection(DefaultScheduler defaultScheduler, TransportContext transportContext, EventInternal eventInternal) {
        this.scheduler = defaultScheduler;
        this.transportContext = transportContext;
        this.event = eventInternal;
    }

    @Override
    public final Object execute() {
        DefaultScheduler defaultScheduler = this.scheduler;
        EventStore eventStore = defaultScheduler.d;
        TransportContext transportContext = this.transportContext;
        // Persisting comes first, so the event is already in the store when scheduling is
        // requested.
        eventStore.persist(transportContext, this.event);
        defaultScheduler.a.schedule(transportContext, 1);
        return null;
    }
}
