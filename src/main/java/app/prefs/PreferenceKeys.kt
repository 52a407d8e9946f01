package app.prefs

import androidx.datastore.preferences.core.stringPreferencesKey

/** DataStore's editable preferences, under the name the stats code gives them. */
typealias PreferencesEditor = androidx.datastore.preferences.core.MutablePreferences

/** Keys of the values kept in the preferences DataStore. */
object PreferenceKeys {
    val textValue = stringPreferencesKey("text_value")
}
