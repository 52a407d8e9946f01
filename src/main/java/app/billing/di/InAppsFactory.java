/*
 * Declares how an in-app screen is built from a screen name and store feature, and how a
 * help-center title is provided for a screen name.
 */
package app.billing.di;

import app.features.StoreFeature;
import app.screens.HelpCenterScreen;

public interface InAppsFactory {
    com.github.terrakok.cicerone.androidx.FragmentScreen createScreen(String screenName, StoreFeature storeFeature);

    HelpCenterScreen provideTitle(String screenName);
}
