/*
 * Holds Facebook Messenger settings in a mutable entity with a no-argument constructor. The entity
 * is filled either by the secondary constructor from a FbMessengerSettings or by
 * FbMessengerSettingsMapper on an existing instance. Both copy the same two fields. updateContext
 * pairs that mapper with FbMessengerSettingsEntityMapper for FbMessengerSettings updates.
 */
package com.ecwid.android.accountsettings.storage.entity

import androidx.annotation.Keep
import app.entity.EntityUpdates
import app.entity.RealmCallback
import app.merchant.FbMessengerSettings
import jm0.g_2

@Keep
class FbMessengerSettingsRealmEntity() : g_2 {
    constructor(fbMessengerSettings: FbMessengerSettings) : this() {
        this.enabled = fbMessengerSettings.enabled
        this.pageId = fbMessengerSettings.pageId
    }

    var enabled: Boolean = false

    var pageId: String? = null

    // Copies the domain settings onto an existing entity.
    object FbMessengerSettingsMapper : RealmCallback<Any?, g_2?> {
        override fun update(origin: Any?, realmEntity: g_2?) {
            // These casts throw ClassCastException when either argument has another type, null
            // included, so callers must pass exactly these two types.
            origin as FbMessengerSettings
            realmEntity as FbMessengerSettingsRealmEntity

            realmEntity.enabled = origin.enabled
            realmEntity.pageId = origin.pageId
        }
    }

    companion object {
        /**
         * Built on first access and then reused for every later read.
         */
        val updateContext by lazy {
            EntityUpdates.EntityMapper<FbMessengerSettings, FbMessengerSettingsRealmEntity>(
                FbMessengerSettingsEntityMapper,
                FbMessengerSettingsMapper,
            )
        }
    }
}
