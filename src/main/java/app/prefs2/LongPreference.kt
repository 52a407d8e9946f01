/*
 * A long kept under its key; a read gives defaultValue while nothing is stored, and set() applies
 * the putLong write.
 */
package app.prefs2

import android.content.SharedPreferences

class LongPreference(preference: SharedPreferences, key: String, val defaultValue: Long) :
    SharedPreference<Long>(preference, key) {

    override fun readValue(preference: SharedPreferences, key: String) = preference.getLong(key, defaultValue)

    override fun writeValue(editor: SharedPreferences.Editor, key: String, value: Long) {
        editor.putLong(key, value)
    }
}
