/*
 * Runnable that, when run, builds an analytics event from a name and a Bundle, logs it, then
 * dispatches it with the stored origin through the dispatcher's inner service.
 */
package app.events;

import android.os.Bundle;

import app.logging.EventLogger;

import com.google.android.gms.measurement.internal.zzbd;

public final class EventDispatchTask implements Runnable {

    public final String origin, eventName;
    public final Bundle params;
    public final EventDispatcher service;

    public EventDispatchTask(EventDispatcher service, String origin, String eventName, Bundle params) {
        this.origin = origin;
        this.eventName = eventName;
        this.params = params;
        this.service = service;
    }

    @Override
    public final void run() {
        EventDispatcher service = this.service;
        EventBuilder builder = service.service.getBuilder();
        // The timestamp is taken when the task runs, not when it is created. The builder always
        // gets the fixed origin "auto", while the stored origin goes only to dispatch.
        zzbd event = builder.build(this.eventName, params, "auto", System.currentTimeMillis(), false);
        EventLogger.log(event);
        service.service.dispatch(event, origin);
    }
}
