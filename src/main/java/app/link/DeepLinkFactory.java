/*
 * Implements PaywallFactory by building a new BillingPlanWebScreenFactory on every call, passing
 * the string and store feature through unchanged.
 */
package app.link;

import app.screens.BillingPlanWebScreenFactory;

import app.paywall.di.PaywallFactory;

import app.features.StoreFeature;

public final class DeepLinkFactory implements PaywallFactory {
    @Override // app.paywall.di.PaywallFactory
    public final BillingPlanWebScreenFactory create(String str, StoreFeature storeFeature) {
        return new BillingPlanWebScreenFactory(str, storeFeature);
    }
}
