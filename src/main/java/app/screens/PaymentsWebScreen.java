/*
 * Web view screen fixed to the PAYMENTS settings page, with no constructor arguments.
 */
package app.screens;

import sso.links.SettingsLinks;

public final class PaymentsWebScreen extends WebViewScreen {

    public PaymentsWebScreen() {
        super(SettingsLinks.SettingsScreen.PAYMENTS);
    }
}
