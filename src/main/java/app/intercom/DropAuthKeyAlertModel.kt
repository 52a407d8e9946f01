package app.intercom

import android.app.Application

/** The Intercom client while the Intercom feature is off: it starts nothing and sends nothing. */
class DropAuthKeyAlertModel : DashboardFeature {

    override fun initialize(application: Application, apiKey: String, appId: String) {}

    override fun markNamePending() {}

    override fun logEvent(name: String) {}

    override fun logout() {}

    override fun setCustomAttribute(name: String, value: Boolean?) {}
}
