package storage

import prefs.AppPreferences

/** Where the application keeps its stores, once onCreate has made them: the app's own preferences. */
class StorageHolder {
    @JvmField
    var appPreferences: AppPreferences? = null
}
