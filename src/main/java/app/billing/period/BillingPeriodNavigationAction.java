/*
 * Navigation actions of the billing-period screen. Its only close action is a stateless singleton,
 * shared by every dispatch.
 */
package app.billing.period;

public abstract class BillingPeriodNavigationAction extends BillingPeriodAction {

    public static final class BillingPeriodNavigationClose extends BillingPeriodNavigationAction {
        public static final BillingPeriodNavigationClose INSTANCE = new BillingPeriodNavigationClose();
    }
}
