package app.parse

import com.parse.ParseInstallation
import com.parse.ParseUser

/** Where the push installation of this device lives, and the Parse user it belongs to. */
internal interface InstallationStore {

    /** [listener] runs once the store is ready to log in (now, where it already is). */
    fun addListener(listener: () -> Unit)

    /** Logs in (or signs up) the Parse user of [storeId], then hands it to [callback] (null where that failed). */
    fun login(storeId: String, callback: (ParseUser?) -> Unit)

    fun currentInstallation(): ParseInstallation?

    /** Logs the Parse user out. */
    fun reset()
}
