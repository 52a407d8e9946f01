/*
 * Stores recurring-subscription settings as a Realm object holding one nested statuses object, and
 * deletes both together through the cascade hook. The companion mapper copies a domain settings
 * value onto an entity, handing the nested statuses to the statuses entity's own mapper.
 */
package com.ecwid.android.accountsettings.storage.entity

import cascade.CascadeDeletable
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.RealmObject
import app.entity.EntityUpdates
import app.merchant.RecurringSubscriptionsSettings

class RecurringSubscriptionsSettingsRealmEntity : RealmObject, CascadeDeletable {

    var showRecurringSubscriptionsInControlPanel: Boolean = false
    /**
     * A new entity starts with an empty nested statuses object, not null.
     */
    var supportedPaymentMethodsStatuses: SupportedPaymentMethodsStatusesRealmEntity? = SupportedPaymentMethodsStatusesRealmEntity()

    override fun deleteCascadeFromRealm(realm: MutableRealm) {
        // A null nested object is skipped; it is deleted before this object, whose field holds the
        // reference.
        listOfNotNull<RealmObject>(supportedPaymentMethodsStatuses).forEach { realm.delete(it) }
        realm.delete(this)
    }

    companion object {
        // Copies the values of a domain object onto an entity, including the nested statuses entity.
        val entityMapper: EntityUpdates.EntityMapper<RecurringSubscriptionsSettings, RecurringSubscriptionsSettingsRealmEntity> by lazy {
            EntityUpdates.EntityMapper(
                RecurringSubscriptionsSettingsEntityMapper
            ) { domain: RecurringSubscriptionsSettings, entity: RecurringSubscriptionsSettingsRealmEntity ->
                entity.showRecurringSubscriptionsInControlPanel = domain.showRecurringSubscriptionsInControlPanel
                // The current nested entity is passed in along with the domain value.
                entity.supportedPaymentMethodsStatuses = EntityUpdates.resolveEntity(
                    entity.supportedPaymentMethodsStatuses,
                    domain.supportedPaymentMethodsStatuses,
                    SupportedPaymentMethodsStatusesRealmEntity.mapper.value
                )
            }
        }
    }
}
