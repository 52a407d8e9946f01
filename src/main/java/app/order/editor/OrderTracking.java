/*
 * Creates an order address with empty parts and offers a static helper that sends tracking events
 * to a screen tracker as name/value string pairs.
 */
package app.order.editor;

import com.ecwid.android.data.address.objects.Location;
import com.ecwid.android.orders.model.events.OrderAddress;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.analytics.Analytics2;
import app.analytics.AnalyticsManager;
import kotlin.Pair;
import kotlin.TuplesKt;

public final class OrderTracking {
    public final OrderAddress address;

    public OrderTracking(){
        address = new OrderAddress(
                "",
                Location.empty(),
                "");
    }

    /** Tracks the events on the screen as name/value pairs. */
    public static void trackEvents(AnalyticsManager.ScreenTracker screen, String screenName, List<TrackingEvent> events) {
        Iterator<TrackingEvent> iterator = events.iterator();
        List<Pair> eventList = new ArrayList<>(events.size());
        while (iterator.hasNext()) {
            TrackingEvent trackingEvent = iterator.next();
            // Each value is turned into text, so TaxTapped(true) is sent as "tax_tapped" with
            // "true"; a null value throws here.
            final String value = trackingEvent.value.toString();
            final Pair eventPair = TuplesKt.to(trackingEvent.name, value);
            eventList.add(eventPair);
        }
        // All pairs go in one call, in list order; an empty list still makes the call, with no
        // pairs.
        screen.trackByName(screenName, eventList.toArray(new Pair[0]));
    }
}
