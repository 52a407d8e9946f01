/*
 * Opens the store-summary preference file once, in the constructor, through PreferencesProvider,
 * and keeps the resulting SharedPreferences in a final field.
 */
package app.orders2;

import android.content.SharedPreferences;

import app.account.PreferencesProvider;

public final class OrdersPreferences {

    public final SharedPreferences preferences;

    public OrdersPreferences() {
        PreferencesProvider preferencesProvider = PreferencesProvider.INSTANCE;
        PreferencesProvider.PreferenceFile preferenceFile = PreferencesProvider.PreferenceFile.STORE_SUMMARY;
        preferencesProvider.getClass();
        this.preferences = PreferencesProvider.getPreferences(preferenceFile);
    }
}
