/*
 * Turns Messenger settings into their storage entity by passing the whole source object to the
 * entity constructor, which does any field copying.
 */
package com.ecwid.android.accountsettings.storage.entity

import app.merchant.FbMessengerSettings

internal object FbMessengerSettingsEntityMapper : (FbMessengerSettings) -> FbMessengerSettingsRealmEntity {
    override fun invoke(fbMessengerSettings: FbMessengerSettings): FbMessengerSettingsRealmEntity {
        return FbMessengerSettingsRealmEntity(fbMessengerSettings)
    }
}
