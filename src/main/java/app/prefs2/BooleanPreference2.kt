package app.prefs2

import android.content.SharedPreferences

class BooleanPreference2(
    preference: SharedPreferences,
    key: String,
    val keySuffixProvider: () -> Long,
    val defaultValue: Boolean
) : SharedPreference<Boolean>(preference, key) {
    /**
     * The stored key is key_suffix, e.g. flag_42 for suffix 42. The suffix is read on every
     * access, so each suffix keeps its own flag.
     */
    override fun readValue(preference: SharedPreferences, key: String) =
        preference.getBoolean("${key}_${keySuffixProvider()}", defaultValue)

    override fun writeValue(editor: SharedPreferences.Editor, key: String, value: Boolean) {
        editor.putBoolean("${key}_${keySuffixProvider()}", value)
    }
}
