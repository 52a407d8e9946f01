/*
 * Realm entity holding a merchant's payments account status and a nested offer-settings entity.
 * The companion's lazily built mapper pairs a separate mapper with a setter that copies a details
 * object into this entity. The setter hands the nested settings to the offer-settings mapper along
 * with the currently linked entity. Deletion removes the linked settings before the entity itself.
 */
package com.ecwid.android.accountsettings.storage.entity

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.RealmObject
import app.entity.EntityUpdates
import app.entity.RealmCallback
import app.merchant.AcmePaymentsDetails as LightspeedPaymentsDetailsObject
import storage.RealmEntity

public open class LightspeedPaymentsDetailsRealmEntity : RealmObject, RealmEntity {
    public var accountStatus: String? = null

    public var offerSettings: LightspeedPaymentsOfferSettingsRealmEntity? = null

    // Deletes the nested offer settings before the entity itself
    override fun deleteCascadeFromRealm(realm: MutableRealm) {
        // A null link yields an empty list, so nothing extra is deleted; the link is read while
        // this object still exists.
        arrayOf<RealmObject?>(offerSettings).filterNotNull().forEach { realm.delete(it) }
        realm.delete(this)
    }

    // Copies a details object's values into the entity, reusing the nested offer settings entity
    private object DetailsEntitySetter : RealmCallback<Any, RealmObject> {
        override fun update(
            source: Any,
            target: RealmObject
        ) {
            // Both casts throw if the mapper feeds other types.
            val sourceObject = source as LightspeedPaymentsDetailsObject
            val targetObject = target as LightspeedPaymentsDetailsRealmEntity
            targetObject.accountStatus = sourceObject.accountStatusName
            targetObject.offerSettings = EntityUpdates.resolveEntity(
                targetObject.offerSettings,
                sourceObject.offerSettings,
                LightspeedPaymentsOfferSettingsRealmEntity.Companion.mapperLazy.value
            )
        }
    }

    public companion object {
        /**
         * Built on first access, not at class load.
         */
        public val mapper by lazy {
            EntityUpdates.EntityMapper<LightspeedPaymentsDetailsObject, LightspeedPaymentsDetailsRealmEntity>(
                LightspeedPaymentsDetailsEntityMapper,
                DetailsEntitySetter
            )
        }
    }
}
