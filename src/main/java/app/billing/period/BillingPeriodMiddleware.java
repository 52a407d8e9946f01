/*
 * Side-effect layer of the billing-period screen, turning view events into further actions on the
 * given dispatcher. ViewCreated becomes SetInitialData. A newly selected period first dispatches
 * SetBillingPeriodUpdateStarted and then runs ProductPeriodAction on the IO path with the product
 * id taken from the current state. A close request becomes the navigation close action, which
 * BillingPeriodDismissHandler consumes.
 */
package app.billing.period;

import app.pricing.PricingFrequency;
import app.products.query.ProductStorage;
import app.zaldenix.ProductsNetworkApi;

import mvi.AsyncEffect;
import mvi.ErrorContext;

public final class BillingPeriodMiddleware
        extends AsyncEffect<BillingPeriodAction, BillingPeriodSelectionState, BillingPeriodUiEvent> {
    public final ProductStorage billingTracker = new ProductStorage();
    public final ProductsNetworkApi subscriptionTracker = new ProductsNetworkApi();

    @Override
    public void handle(BillingPeriodAction billingPeriodAction, BillingPeriodSelectionState billingPeriodSelectionState, ErrorContext<BillingPeriodAction, BillingPeriodUiEvent> messageDispatcher) {
        BillingPeriodAction billingPeriodAction2 = billingPeriodAction;
        if (billingPeriodAction2 instanceof BillingPeriodViewEvent) {
            BillingPeriodViewEvent billingPeriodViewEvent = (BillingPeriodViewEvent) billingPeriodAction2;
            if (billingPeriodViewEvent instanceof BillingPeriodViewEvent.ViewCreated) {
                BillingPeriodViewEvent.ViewCreated viewCreated = (BillingPeriodViewEvent.ViewCreated) billingPeriodViewEvent;
                PricingFrequency pricingFrequency = viewCreated.selectedBillingPeriod;
                // A screen opened without a period dispatches no SetInitialData, so the state
                // keeps its defaults: product 0 and no period.
                if (pricingFrequency == null) {
                    return;
                }
                messageDispatcher.onAction((BillingPeriodAction) new SetBillingPeriodAction.SetInitialData(viewCreated.productId, pricingFrequency));
            } else if (billingPeriodViewEvent instanceof BillingPeriodViewEvent.NewBillingPeriodSelected) {
                BillingPeriodViewEvent.NewBillingPeriodSelected newBillingPeriodSelected = (BillingPeriodViewEvent.NewBillingPeriodSelected) billingPeriodViewEvent;
                PricingFrequency pricingFrequency = newBillingPeriodSelected.selectedBillingPeriod;
                if (pricingFrequency == null) {
                    return;
                }
                // NewBillingPeriodSelected carries only the period, so the product id must come
                // from the state, which SetInitialData filled earlier.
                long l = billingPeriodSelectionState.productId;
                // Dispatched before the IO work is scheduled, so this action always comes ahead of
                // anything the background task produces.
                messageDispatcher.onAction((BillingPeriodAction) new SetBillingPeriodAction.SetBillingPeriodUpdateStarted(pricingFrequency));
                // The id, the event and the dispatcher are captured at this point, so the
                // background task does not read the state again.
                this.executeOnIo(newBillingPeriodSelected, billingPeriodSelectionState, messageDispatcher, new ProductPeriodAction(this, l, newBillingPeriodSelected, messageDispatcher));
            } else if (billingPeriodViewEvent instanceof BillingPeriodViewEvent.BillingPeriodCloseRequested) {
                // The screen closes through a navigation action, not here, so the analytics call
                // happens in BillingPeriodDismissHandler.
                messageDispatcher.onAction(BillingPeriodNavigationAction.BillingPeriodNavigationClose.INSTANCE);
            }
        } else {
            // This middleware does nothing for setter, navigation and product billing actions;
            // BillingPeriodDismissHandler and BillingPeriodEventHandler handle navigation and
            // billing events.
            if (billingPeriodAction2 instanceof SetBillingPeriodAction || billingPeriodAction2 instanceof BillingPeriodNavigationAction) {
                return;
            }
            if (billingPeriodAction2 instanceof ProductBillingEvent) {
                return;
            }
        }
    }

    @Override
    public void onError(Throwable throwable, BillingPeriodAction billingPeriodAction, BillingPeriodSelectionState billingPeriodSelectionState, ErrorContext<BillingPeriodAction, BillingPeriodUiEvent> errorContext) {
        BillingPeriodAction billingPeriodAction2 = billingPeriodAction;
        BillingPeriodSelectionState billingPeriodSelectionState2 = billingPeriodSelectionState;
    }
}
