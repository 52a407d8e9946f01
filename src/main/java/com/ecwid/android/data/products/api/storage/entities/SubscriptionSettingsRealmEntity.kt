/*
 * Persists subscription settings in Realm as two nullable flags plus an owned list of recurring
 * charge entries. The updater copies a domain SubscriptionSettings onto an existing entity, and
 * the mapper pairs it with the entity factory. Deletion removes the child entries before the
 * parent.
 */
package com.ecwid.android.data.products.api.storage.entities

import app.entity.EntityUpdates.EntityMapper
import app.entity.EntityUpdater
import app.product.model.SubscriptionSettings
import storage.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

@Suppress("unused")
open class SubscriptionSettingsRealmEntity : RealmObject, RealmEntity {

    var subscriptionAllowed: Boolean? = null

    var oneTimePurchaseAllowed: Boolean? = null

    var recurringChargeSettings: RealmList<RecurringChargeSettingsRealmEntity> = realmListOf()

    // Deletes the owned recurring charge settings before the entity itself.
    override fun deleteCascadeFromRealm(realm: MutableRealm) {
        // Deleting the list removes its child objects, and this must run while the parent is still
        // valid, because a deleted object's fields can no longer be read.
        arrayOf(recurringChargeSettings).forEach { realm.delete(it) }
        realm.delete(this)
    }

    object SubscriptionSettingsUpdater : EntityUpdater<SubscriptionSettings, SubscriptionSettingsRealmEntity> {

        override fun update(item: SubscriptionSettings, realm: SubscriptionSettingsRealmEntity) {
            // Null flags are copied as they are, overwriting any stored value.
            realm.subscriptionAllowed = item.subscriptionAllowed
            realm.oneTimePurchaseAllowed = item.oneTimePurchaseAllowed

            val list = realm.recurringChargeSettings
            val items = item.recurringChargeSettings.map { settings ->
                RecurringChargeSettingsRealmEntity().apply {
                    // The interval is stored by its value ("DAY", "WEEK", ...), as the realm mapper reads it.
                    recurringInterval = settings.recurringInterval?.value
                    recurringIntervalCount = settings.recurringIntervalCount
                }
            }
            // The list is replaced wholesale rather than merged: 3 stored entries and 1 incoming
            // leave exactly 1.
            list.clear()
            list.addAll(items)
        }

    }

    companion object {
        /**
         * The mapper is built once, on first access.
         */
        val mapper by lazy {
            EntityMapper<SubscriptionSettings, SubscriptionSettingsRealmEntity>(
                SubscriptionSettingsRealmEntityFactory.instance,
                SubscriptionSettingsUpdater,
            )
        }
    }

}
