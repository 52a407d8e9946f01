/*
 * Builds a billing plan web screen factory from a key and store feature.
 */
package app.paywall.di;

import app.features.StoreFeature;
import app.screens.BillingPlanWebScreenFactory;

public interface PaywallFactory {
    BillingPlanWebScreenFactory create(String key, StoreFeature storeFeature);
}
