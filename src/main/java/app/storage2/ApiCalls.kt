package app.storage2

import android.content.SharedPreferences
import prefs.AppPreferences

/**
 * The app's flags kept both on this device and in the store's remote AppStorage: [preferences] is the local copy that
 * screens read at once; [client] reads and writes the remote one.
 */
class ApiCalls {

    internal val client = AppStorageClient()

    @JvmField
    val preferences = LocalFlags(AppPreferences().preferences)

    /** Writes the "user needs no shipping" flag to the remote storage; call it off the main thread. */
    fun setUserNoNeedShipping(noNeedShipping: Boolean) = SetUserNoNeedShipping(this, noNeedShipping).invoke()

    /** The local copy of the flags: the app's shared preferences. */
    class LocalFlags(@JvmField val preferences: SharedPreferences) {

        fun putBoolean(key: String, value: Boolean) {
            preferences.edit().putBoolean(key, value).apply()
        }
    }
}
