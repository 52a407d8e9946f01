package app.intercom

import android.app.Application

/** The Intercom client that the app talks to: [IntercomManager] when Intercom is on, else [DropAuthKeyAlertModel]. */
interface IntercomClient {

    fun initialize(application: Application, apiKey: String, appId: String)

    /** The user's name is sent with the next registration. */
    fun markNamePending()

    fun logEvent(name: String)

    fun logout()

    fun setCustomAttribute(name: String, value: Boolean?)
}
