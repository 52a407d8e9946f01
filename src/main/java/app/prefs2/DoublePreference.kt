/*
 * Persists a Double by storing its raw IEEE 754 bits as a Long, because SharedPreferences has no
 * double type.
 */
package app.prefs2

import android.content.SharedPreferences

class DoublePreference(preference: SharedPreferences, key: String) : SharedPreference<Double>(preference, key) {

    /**
     * The contains check makes an absent key read as 0.0, not as the bits of 0L.
     */
    override fun readValue(preference: SharedPreferences, key: String) =
        preference.contains(key).takeIf { it }?.run { preference.getLong(key, 0L) }?.let { Double.fromBits(it) } ?: 0.0

    override fun writeValue(editor: SharedPreferences.Editor, key: String, value: Double) {
        editor.putLong(key, value.toRawBits())
    }
}
