/*
 * Wraps one stored boolean, keyed isInAppLaunched and false until written, in the default
 * preference file or in a given one.
 */
package app.profile3;

import android.content.SharedPreferences;

import app.account.PreferencesProvider;
import app.prefs2.BooleanPreference;

import kotlin.reflect.KProperty;

import reflection.PropertyReferenceFactory;

public final class InAppLaunchPrefs {
    public final BooleanPreference store;

    /**
     * Property reference for isInAppLaunched, looked up by position; PlanUpdateAnalytics reads
     * entry 0.
     */
    public static final KProperty<?>[] delegates = {
            PropertyReferenceFactory.create(InAppLaunchPrefs.class, "isInAppLaunched", "isInAppLaunched()Z", 0)
    };

    public InAppLaunchPrefs(SharedPreferences sharedPreferences) {
        this.store = new BooleanPreference(sharedPreferences, "isInAppLaunched", false);
    }

    public InAppLaunchPrefs() {
        this(PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.DEFAULT));
    }
}
