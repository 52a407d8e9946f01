/*
 * Event whose name is the fixed field value "$identify".
 */
package app.analytics.event;

public final class IdentifyEvent extends TrackingEvent {

    public final String eventName = "$identify";

    @Override
    public final String getEventName() {
        return this.eventName;
    }
}
