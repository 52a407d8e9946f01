/*
 * Supplies billing screens to the in-app billing feature. A null plan string yields the billing
 * settings screen, and any other value yields the plan web screen built from it and the store
 * feature. provideTitle wraps its string in a help-center screen.
 */
package app.di13;

import app.billing.di.InAppsFactory;

import app.features.StoreFeature;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import app.screens.BillingPlanWebScreenFactory;
import app.screens.BillingSettingsScreen;
import app.screens.HelpCenterScreen;

public final class ChatFactory implements InAppsFactory {
    @Override // app.billing.di.InAppsFactory
    public final FragmentScreen createScreen(String str, StoreFeature storeFeature) {
        return str == null ? new BillingSettingsScreen() : new BillingPlanWebScreenFactory(str, storeFeature);
    }

    @Override // app.billing.di.InAppsFactory
    public final HelpCenterScreen provideTitle(String str) {
        return new HelpCenterScreen(str);
    }
}
