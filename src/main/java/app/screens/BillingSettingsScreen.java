package app.screens;

import sso.links.SettingsLinks;

/**
 * WebViewScreen fixed to the BILLING settings page.
 */
public final class BillingSettingsScreen extends WebViewScreen {
  public BillingSettingsScreen() {
    super(SettingsLinks.SettingsScreen.BILLING);
  }
}
