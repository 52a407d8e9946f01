package app.prefs2

import android.content.SharedPreferences

/**
 * An enum constant stored by its name and read back through [parse] (the enum's valueOf); null while nothing is
 * stored, and setting null removes it.
 */
class EnumPreference<E : Enum<E>>(preference: SharedPreferences, key: String, private val parse: (String) -> E) :
    SharedPreference<E?>(preference, key) {

    override fun readValue(preference: SharedPreferences, key: String): E? = preference.getString(key, null)?.let(parse)

    override fun writeValue(editor: SharedPreferences.Editor, key: String, value: E?) {
        if (value == null) editor.remove(key) else editor.putString(key, value.name)
    }
}
