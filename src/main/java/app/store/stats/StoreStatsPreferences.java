/*
 * Wraps the SharedPreferences for the store statistics preference file, fetched once from
 * PreferencesProvider when the object is built.
 */
package app.store.stats;

import android.content.SharedPreferences;

import app.account.PreferencesProvider;

public final class StoreStatsPreferences {

    public final SharedPreferences preferences;

    public StoreStatsPreferences() {
        preferences = PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.STORE_STATISTICS);
    }
}
