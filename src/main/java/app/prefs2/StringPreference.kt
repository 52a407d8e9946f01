package app.prefs2

import android.content.SharedPreferences

/** A string that is null while nothing is stored; setting null removes it. */
class StringPreference(preference: SharedPreferences, key: String) : SharedPreference<String?>(preference, key) {

    override fun readValue(preference: SharedPreferences, key: String): String? = preference.getString(key, null)

    override fun writeValue(editor: SharedPreferences.Editor, key: String, value: String?) {
        if (value == null) editor.remove(key) else editor.putString(key, value)
    }
}
