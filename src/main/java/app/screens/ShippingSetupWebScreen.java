/*
 * Web view screen fixed to the SHIPPING_SETUP settings page.
 */
package app.screens;

import sso.links.SettingsLinks;

public final class ShippingSetupWebScreen extends WebViewScreen {

    public ShippingSetupWebScreen() {
        super(SettingsLinks.SettingsScreen.SHIPPING_SETUP);
    }
}
