/*
 * Web view screen for any SettingsScreen the caller passes; it adds nothing to WebViewScreen.
 */
package app.screens;

import sso.links.SettingsLinks;

public final class SecondaryWebViewScreen extends WebViewScreen {

    public SecondaryWebViewScreen(SettingsLinks.SettingsScreen screen) {
        super(screen);
    }
}
