/*
 * Event carrying the updated account settings together with the sync mode used.
 */
package app.profile.events

import app.profile3.AccountSettings
import app.profile3.SyncMode

data class AccountSettingsUpdated(
    @JvmField val accountSettings: AccountSettings,
    @JvmField val accountSettingsSyncType: SyncMode
)
