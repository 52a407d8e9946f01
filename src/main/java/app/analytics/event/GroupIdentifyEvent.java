/*
 * Event named "$groupidentify"; it has an identity only when groupTraits and extraTraits are both
 * non-null, and its ids don't count.
 */
package app.analytics.event;

public final class GroupIdentifyEvent extends TrackingEvent {
    @Override
    public final String getEventName() {
        return "$groupidentify";
    }

    @Override
    public final boolean hasIdentity() {
        return groupTraits != null && extraTraits != null;
    }
}
