/*
 * Holds the UI event type of the billing-period screen, whose only subtype is the singleton
 * BillingPeriodUiEventNone.
 */
package app.billing.period;

public abstract class BillingPeriodUiEvent {
    public static final class BillingPeriodUiEventNone
            extends BillingPeriodUiEvent {
        public static final BillingPeriodUiEventNone INSTANCE = new BillingPeriodUiEventNone();
    }
}
