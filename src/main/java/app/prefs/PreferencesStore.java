/*
 * Holds the SharedPreferences for the DEFAULT preference file. It fetches them once from the
 * PreferencesProvider singleton when the store is constructed and keeps that instance for its
 * lifetime.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.account.PreferencesProvider;

public final class PreferencesStore {
    public final SharedPreferences preferences;

    public PreferencesStore() {
        PreferencesProvider preferencesProvider = PreferencesProvider.INSTANCE;
        PreferencesProvider.PreferenceFile preferenceFile = PreferencesProvider.PreferenceFile.DEFAULT;
        preferencesProvider.getClass();
        this.preferences = PreferencesProvider.getPreferences(preferenceFile);
    }
}
