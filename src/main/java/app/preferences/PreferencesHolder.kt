package app.preferences

import android.content.SharedPreferences
import app.account.PreferencesProvider

/** The app's default preferences file, where app-wide values such as the device's last IP are kept. */
class PreferencesHolder {
    val sharedPreferences: SharedPreferences by lazy {
        PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.DEFAULT)
    }
}
