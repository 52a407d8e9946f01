package webview

import android.content.SharedPreferences
import app.account.PreferencesProvider

/** Where the developer's web view settings are kept: the page and CSS URLs and whether the web view shows its toolbar. */
object WebViewSettings {
    val preferences: SharedPreferences
        get() = PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.DEFAULT)
}
