package app.orders2;

import android.content.SharedPreferences;

import app.account.PreferencesProvider;

public final class OrdersPreferences {

    public final SharedPreferences prefs;

    public OrdersPreferences() {
        PreferencesProvider preferencesProvider = PreferencesProvider.instance;
        PreferencesProvider.PreferenceFile preferenceFile = PreferencesProvider.PreferenceFile.STORE_SUMMARY;
        // Throws NullPointerException if the provider instance is not set yet.
        preferencesProvider.getClass();
        // Summary values are stored in the STORE_SUMMARY file.
        this.prefs = PreferencesProvider.getPreferences(preferenceFile);
    }
}
