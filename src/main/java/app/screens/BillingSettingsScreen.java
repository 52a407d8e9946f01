package app.screens;

import sso.links.SettingsLinks;

/**
 * Account action that targets the BILLING settings screen.
 */
public final class BillingSettingsScreen extends AccountAction {
  public BillingSettingsScreen() {
    super(SettingsLinks.SettingsScreen.BILLING);
  }
}
