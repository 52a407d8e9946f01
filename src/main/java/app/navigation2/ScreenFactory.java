/*
 * Builds the parts of an MVI store for one of two wirings, chosen by variant. Variant 0 gives the
 * storefront middleware, effect handler, side-effect handler, initial state and
 * ReceiptStateReducer. Every other value gives the billing-period counterparts. All five factory
 * methods switch on the same variant, so one store never mixes parts from both wirings;
 * AppNavigatorHolder creates the variant-0 store.
 */
package app.navigation2;

import app.billing.period.BillingPeriodDismissHandler;
import app.billing.period.BillingPeriodEventHandler;
import app.billing.period.BillingPeriodMiddleware;
import app.billing.period.BillingPeriodNavigationAction;
import app.billing.period.BillingPeriodSelectionState;
import app.billing.period.ProductBillingEvent;
import app.billing.period.ProductListReducer;
import app.billing.period.SetBillingPeriodAction;

import mvi.ActionHandler;
import mvi.ActionSinkHandler;
import mvi.MviStore;
import mvi.NotificationPreferences;
import mvi.Reducer;

public final class ScreenFactory extends MviStore {
    /**
     * Fixed at construction, so switching wiring means creating a new factory.
     */
    public final int variant;

    public ScreenFactory(int type) {
        this.variant = type;
    }

    @Override // mvi.MviStore
    public final NotificationPreferences[] createMiddlewares() {
        switch (this.variant) {
            case 0:
                return new StorefrontPresenter[]{new StorefrontPresenter()};
            // Any value other than 0, negative values included, selects the billing-period wiring.
            default:
                return new BillingPeriodMiddleware[]{new BillingPeriodMiddleware()};
        }
    }

    @Override // mvi.MviStore
    public final ActionSinkHandler createEffectHandler() {
        switch (this.variant) {
            case 0:
                // The activity is looked up lazily through CurrentActivityProvider. The handler
                // therefore sees whichever activity AppNavigatorHolder holds at the moment it
                // runs.
                return new StorefrontEffectHandler(new CurrentActivityProvider());
            default:
                return new BillingPeriodDismissHandler(BillingPeriodNavigationAction.class);
        }
    }

    @Override // mvi.MviStore
    public final ActionHandler createSideEffects() {
        switch (this.variant) {
            case 0:
                return new ProfileUpdateSubscriber(ScreenDestination.ActivityDestination.class);
            default:
                return new BillingPeriodEventHandler(ProductBillingEvent.class);
        }
    }

    @Override // mvi.MviStore
    public final Object createInitialState() {
        switch (this.variant) {
            case 0:
                return new StorefrontState();
            default:
                return new BillingPeriodSelectionState(0);
        }
    }

    @Override // mvi.MviStore
    public final Reducer createStateReducer() {
        switch (this.variant) {
            case 0:
                return new ReceiptStateReducer(ReceiptAction.class);
            default:
                return new ProductListReducer(SetBillingPeriodAction.class);
        }
    }
}
