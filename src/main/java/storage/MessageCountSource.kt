package storage

import android.content.SharedPreferences
import app.account.PreferencesProvider

/**
 * Where the support chat keeps its state and its count of new agent messages: the preferences
 * file of [PreferencesProvider.PreferenceFile] with the given ordinal (0 is DEFAULT).
 */
class MessageCountSource(private val fileOrdinal: Int) {

    val preferences: SharedPreferences by lazy {
        PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.entries[fileOrdinal])
    }
}
