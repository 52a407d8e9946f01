/*
 * Event data class that carries the account settings once they are loaded.
 */
package app.profile.events

import app.profile3.AccountSettings

data class AccountSettingsLoaded(
    @JvmField val accountSettings: AccountSettings
)
