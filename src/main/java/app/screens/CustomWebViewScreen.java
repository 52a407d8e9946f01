/*
 * Web view screen for the caller's SettingsScreen; all behavior comes from WebViewScreen.
 */
package app.screens;

import sso.links.SettingsLinks;

public final class CustomWebViewScreen extends WebViewScreen {

    public CustomWebViewScreen(SettingsLinks.SettingsScreen screen) {
        super(screen);
    }
}
