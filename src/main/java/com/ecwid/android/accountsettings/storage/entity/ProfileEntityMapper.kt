/*
 * Maps account settings to a profile entity by passing the whole object to the entity constructor.
 */
package com.ecwid.android.accountsettings.storage.entity

import app.profile3.AccountSettings

internal object ProfileEntityMapper : (AccountSettings) -> ProfileRealmEntity {
    override fun invoke(accountSettings: AccountSettings): ProfileRealmEntity {
        return ProfileRealmEntity(accountSettings)
    }
}
