/*
 * A boolean kept under its key; a read gives defaultValue while nothing is stored, and a write
 * goes into the editor that set() applies.
 */
package app.prefs2

import android.content.SharedPreferences

class BooleanPreference(preference: SharedPreferences, key: String, val defaultValue: Boolean) :
    SharedPreference<Boolean>(preference, key) {

    override fun readValue(preference: SharedPreferences, key: String) = preference.getBoolean(key, defaultValue)

    override fun writeValue(editor: SharedPreferences.Editor, key: String, value: Boolean) {
        editor.putBoolean(key, value)
    }
}
