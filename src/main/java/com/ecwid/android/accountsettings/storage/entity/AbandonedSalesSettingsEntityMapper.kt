/*
 * Turns account settings into an abandoned-sales storage entity by creating an empty entity and
 * copying the recovery flag from the nested settings object.
 */
package com.ecwid.android.accountsettings.storage.entity

import app.profile3.AccountSettings

internal object AbandonedSalesSettingsEntityMapper : (AccountSettings) -> AbandonedSalesSettingsRealmEntity {
    override fun invoke(accountSettings: AccountSettings): AbandonedSalesSettingsRealmEntity {
        return AbandonedSalesSettingsRealmEntity().apply {
            autoAbandonedSalesRecovery = accountSettings.settings.autoAbandonedSalesRecovery
        }
    }
}
