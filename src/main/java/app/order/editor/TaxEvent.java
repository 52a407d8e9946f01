/*
 * Holds the one tax event, which fixes its name to "tax_tapped" and boxes its boolean as the
 * value.
 */
package app.order.editor;

public abstract class TaxEvent extends TrackingEvent {
    public TaxEvent(String name, Object value) {
        super(name, value);
    }

    public static final class TaxTapped extends TaxEvent {
        public TaxTapped(boolean taxInclude){
            super("tax_tapped", taxInclude);
        }
    }
}
