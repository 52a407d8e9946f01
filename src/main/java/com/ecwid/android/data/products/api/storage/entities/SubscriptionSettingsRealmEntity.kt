package com.ecwid.android.data.products.api.storage.entities

import app.entity.EntityMapper
import app.entity.EntityUpdater
import app.product.model.SubscriptionSettings
import app.storage.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

@Suppress("unused")
internal open class SubscriptionSettingsRealmEntity : RealmObject, RealmEntity {

    var subscriptionAllowed: Boolean? = null

    var oneTimePurchaseAllowed: Boolean? = null

    var recurringChargeSettings: RealmList<RecurringChargeSettingsRealmEntity> = realmListOf()

    // Deletes the owned recurring charge settings before the entity itself.
    override fun deleteCascadeFromRealm(realm: MutableRealm) {
        // Runs before deleting this object, because a deleted object's list can no longer be read.
        arrayOf(recurringChargeSettings).forEach { realm.delete(it) }
        realm.delete(this)
    }

    object SubscriptionSettingsUpdater : EntityUpdater<SubscriptionSettings, SubscriptionSettingsRealmEntity> {

        override fun applyValues(item: SubscriptionSettings, realm: SubscriptionSettingsRealmEntity) {
            realm.subscriptionAllowed = item.subscriptionAllowed
            realm.oneTimePurchaseAllowed = item.oneTimePurchaseAllowed

            val list = realm.recurringChargeSettings
            val items = item.recurringChargeSettings.map { settings ->
                RecurringChargeSettingsRealmEntity().apply {
                    // The interval is stored by its enum constant name, so renaming a constant
                    // changes what is written.
                    recurringInterval = settings.recurringInterval.name
                    recurringIntervalCount = settings.recurringIntervalCount
                }
            }
            // The list is rebuilt in full on each update rather than merged, so the stored entries
            // always match the source order and count.
            list.clear()
            list.addAll(items)
        }

    }

    companion object {
        /**
         * Built once on first use and then shared.
         */
        val mapper by lazy {
            EntityMapper.WithUpdater<SubscriptionSettings, SubscriptionSettingsRealmEntity>(
                ::SubscriptionSettingsRealmEntity,
                SubscriptionSettingsUpdater,
            )
        }
    }

}
