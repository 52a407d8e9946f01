/*
 * Pipeline stage of type Before. During setup it fetches the GroupRegistry of the per-user
 * SharedRegistry. During execute it queues an IDENTIFY AnalyticsEvent built from the tracking
 * event's traits. setup must run before execute, because execute reads the cache field that setup
 * assigns. Events without eventTraits skip the queue, and every event is returned as is.
 */
package app.pipeline;

import java.util.LinkedHashMap;

import app.analytics.event.TrackingEvent;
import app.analytics9.AnalyticsEvent;
import app.analytics9.AnalyticsEventType;
import app.analytics9.EventQueue;
import app.analytics9.GroupRegistry;
import app.analytics9.SharedRegistry;
import app.model3.RequestBase;
import app.stage.Stage;

public final class IdentifyStage implements Stage {

    public final Type type = Type.Before;

    public GroupRegistry cache;

    @Override
    public void teardown(RequestBase inputModel) {
    }

    @Override
    public void setup(RequestBase inputModel) {
        String userId = inputModel.identity.userId;
        // One shared registry per user id, created on first use
        SharedRegistry shared;
        // Lookup and insert happen under one lock, so concurrent setups for the same user id end
        // up sharing a single registry instead of each creating one.
        synchronized (SharedRegistry.lock) {
            LinkedHashMap instances = SharedRegistry.instances;
            Object existing = instances.get(userId);
            if (existing == null) {
                existing = new SharedRegistry();
                instances.put(userId, existing);
            }
            shared = (SharedRegistry) existing;
        }
        cache = shared.registry;
    }

    @Override
    public TrackingEvent execute(TrackingEvent trackingEvent) {

        if (trackingEvent.eventTraits != null) {

            GroupRegistry cache = this.cache;

            AnalyticsEventType type = AnalyticsEventType.IDENTIFY;

            AnalyticsEvent event = new AnalyticsEvent(
                    trackingEvent.getEventName(),
                    trackingEvent.userTraits,
                    trackingEvent.eventTraits,
                    trackingEvent.groupTraits,
                    trackingEvent.extraTraits
            );

            // Queue per event type, created on first use
            EventQueue queue;
            // Two locks are used. The registry lock guards only the map of queues, and the queue's
            // own lock guards its events, so offering an event never holds the registry lock.
            synchronized (cache.lock) {
                LinkedHashMap queues = cache.queues;
                Object existing = queues.get(type);
                if (existing == null) {
                    existing = new EventQueue(type);
                    queues.put(type, existing);
                }
                queue = (EventQueue) existing;
            }
            // Offering under the queue lock keeps concurrent executes from interleaving on the
            // same events collection.
            synchronized (queue.lock) {
                queue.events.offer(event);
            }
        }

        return trackingEvent;
    }

    @Override
    public Type getType() {
        return type;
    }
}
