/*
 * Thin wrapper that writes long values to shared preferences.
 */
package app.storage;

import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(@NotNull final SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final boolean saveLong(final long value, @NotNull final String key) {
        // commit writes synchronously and returns whether the write succeeded, and that result is
        // passed back to the caller.
        return this.preferences.edit()
                .putLong(key, value)
                .commit();
    }
}
