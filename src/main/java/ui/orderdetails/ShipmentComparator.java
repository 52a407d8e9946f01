package ui.orderdetails;

import app.orders.model.Shipments;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Orders an order's shipments newest first by their creation time (its text sorts as the time); one without it comes last. */
public final class ShipmentComparator<T extends Shipments> implements Comparator<T> {

    @Override
    public int compare(T first, T second) {
        return ComparisonsKt.compareValues(second.getCreated(), first.getCreated());
    }
}
