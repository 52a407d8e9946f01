/*
 * Routes a click by kind. Kind 0 asks the filter screen's view model to open the payment method
 * selection. Any other kind handles the paywall: it reads the account availability from the
 * profile source. When a business plan is required, it opens the in-app purchase screen modally.
 * When only some plan is required, it opens the plan web screen for the business plan instead;
 * otherwise nothing happens.
 */
package app.orders.filter;

import android.view.View;

import com.ecwid.android.features.paywall.impl.PaywallFragment;
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;

import app.api.AnalyticsTracker;
import app.billing.BillingStates;
import app.billing.di.InAppsScreen;
import app.billing.resolution.AvailabilityChannel;
import app.features.StoreFeature;
import app.modal2.NavigatorType;
import app.paywall2.SignInDependencies;
import app.paywall2.SignInViewModel;
import app.screens.BillingPlanWebScreenFactory;
import app.profile3.AccountSettings;
import orders.filter.OrderFilterField;

public final class PaymentClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseViewBindingFragmentTemplate target;

    public PaymentClickListener(BaseViewBindingFragmentTemplate baseViewBindingFragmentTemplate, int kind) {
        this.kind = kind;
        this.target = baseViewBindingFragmentTemplate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseViewBindingFragmentTemplate target = this.target;
        switch (this.kind) {
            case 0:
                {
                    FilterOrdersFragment.Companion companion = FilterOrdersFragment.Companion;
                    ((FilterOrdersFragment) target).getViewModel().onSelectionChanged(OrderFilterField.PAYMENT_METHOD);
                    return;
                }
            default:
                {
                    PaywallFragment.Companion paywallFragmentFactory = PaywallFragment.Companion;
                    SignInViewModel signInViewModel = ((PaywallFragment) target).getViewModel();
                    AvailabilityChannel availability = signInViewModel.profileSource.getAvailability();
                    // Checked first, so when both checks would pass, the in-app screen is opened
                    // rather than the web screen.
                    boolean requiresBusinessPlan = BillingStates.requiresBusinessPlan(availability);
                    SignInDependencies dependencies = signInViewModel.dependencies;
                    if (requiresBusinessPlan) {
                        AccountSettings.PricingPlan pricingPlan = AccountSettings.PricingPlan.BUSINESS;
                        StoreFeature feature = StoreFeature.PAYWALL;
                        dependencies.getClass();
                        // The in-app screen gets the view model's session id, the paywall feature,
                        // the business plan and a true flag.
                        InAppsScreen inAppsScreen = new InAppsScreen(signInViewModel.sessionId, feature, pricingPlan, true);
                        AnalyticsTracker.INSTANCE.getClass();
                        AnalyticsTracker.navigator(NavigatorType.MODAL).open(inAppsScreen);
                    } else if (BillingStates.requiresPlan(availability)) {
                        dependencies.getClass();
                        // Lowercased with Locale.ROOT, so the plan name passed on does not depend
                        // on the device's locale.
                        String plan = "BUSINESS".toLowerCase(java.util.Locale.ROOT);
                        BillingPlanWebScreenFactory planScreen = dependencies.repository.create(plan, StoreFeature.PAYWALL);
                        AnalyticsTracker.INSTANCE.getClass();
                        AnalyticsTracker.navigator(NavigatorType.MODAL).open(planScreen);
                    }
                    return;
                }
        }
    }
}
