/*
 * Stores dates in shared preferences as epoch-millisecond longs, and reads strings with a
 * fallback.
 */
package app.core2;

import android.content.SharedPreferences;

import java.util.Date;

public final class PreferencesDateUtils {

    public static final Date getDate(SharedPreferences preferences, String key) {
        Long l = null;
        // A missing key gives null, not the epoch date that a default of 0 would produce.
        if (preferences.contains(key)) {
            l = Long.valueOf(preferences.getLong(key, 0L));
        }
        Date date = null;
        if (l != null) {
            date = new Date(l.longValue());
        }
        return date;
    }

    public static final String getStringOrDefault(SharedPreferences preferences, String key, String defaultValue) {
        String str2 = preferences.getString(key, defaultValue);
        // If getString yields null, defaultValue is returned, and that may itself be null.
        return str2 != null ? str2 : defaultValue;
    }

    public static final void putDate(SharedPreferences.Editor editor, String key, Date date) {
        Long l = null;
        if (date != null) {
            l = Long.valueOf(date.getTime());
        }
        // A null date removes the key, so getDate later returns null. The caller still has to
        // apply or commit the editor.
        if (l == null) {
            editor.remove(key);
        } else {
            editor.putLong(key, l.longValue());
        }
    }

    public static final void putLongPref(SharedPreferences preferences, String key, long value) {
        SharedPreferences.Editor editPref = preferences.edit();
        editPref.putLong(key, value);
        editPref.apply();
    }
}
