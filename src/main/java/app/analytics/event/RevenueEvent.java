/*
 * Event whose name is the fixed string "revenue_amount".
 */
package app.analytics.event;

public final class RevenueEvent extends TrackingEvent {
    @Override
    public final String getEventName() {
        return "revenue_amount";
    }
}
