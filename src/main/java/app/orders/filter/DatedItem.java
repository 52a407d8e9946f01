/*
 * Pairs a SlideDirection value with a Date in two final fields; neither is checked for null.
 */
package app.orders.filter;

import java.util.Date;

import systembar.SlideDirection;

public final class DatedItem {

    public final SlideDirection item;
    public final Date date;

    public DatedItem(SlideDirection item, Date date) {
        this.item = item;
        this.date = date;
    }
}
