/*
 * Reacts to billing-period navigation actions. A close action calls AnalyticsTracker.close(), and
 * any other navigation action does nothing. The constructor passes its class argument straight to
 * the ActionSinkHandler base.
 */
package app.billing.period;

import app.api.AnalyticsTracker;

import mvi.ActionSinkHandler;

public final class BillingPeriodDismissHandler extends ActionSinkHandler<BillingPeriodNavigationAction> {
    public BillingPeriodDismissHandler(Class clazz) {
        super(clazz);
    }

    @Override
    public void handle(BillingPeriodNavigationAction billingPeriodNavigationAction) {
        if (billingPeriodNavigationAction instanceof BillingPeriodNavigationAction.BillingPeriodNavigationClose) {
            AnalyticsTracker.close();
        }
    }
}
