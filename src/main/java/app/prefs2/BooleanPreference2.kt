/*
 * Stores a boolean per subgroup: the subgroup provider is called on every read and write, and its
 * id is appended to the key.
 */
package app.prefs2

import android.content.SharedPreferences

class BooleanPreference2(
    preferences: SharedPreferences,
    key: String,
    val defaultSubgroupProvider: () -> Long?,
    val defaultValue: Boolean
) : SharedPreference<Boolean>(preferences, key) {
    /**
     * For key "sound" and subgroup 5 the stored key is "sound_5"; a null subgroup gives
     * "sound_null".
     */
    override fun readValue(preference: SharedPreferences, key: String) =
        preference.getBoolean("${key}_${defaultSubgroupProvider()}", defaultValue)

    override fun writeValue(editor: SharedPreferences.Editor, key: String, value: Boolean) {
        editor.putBoolean("${key}_${defaultSubgroupProvider()}", value)
    }
}
