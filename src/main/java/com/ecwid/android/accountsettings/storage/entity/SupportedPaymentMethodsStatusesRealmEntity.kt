/*
 * Persists two payment-method status flags as a Realm object and pairs them with a mapper between
 * the domain statuses and this entity. The lazy companion mapper combines
 * SupportedPaymentMethodsStatusesEntityMapper with EntityWriter.
 */
package com.ecwid.android.accountsettings.storage.entity

import app.merchant.SupportedPaymentMethodsStatuses
import io.realm.kotlin.types.RealmObject
import app.entity.RealmCallback
import app.entity.EntityUpdates

open class SupportedPaymentMethodsStatusesRealmEntity: RealmObject {
    var supportedPaymentMethodsAreAvailable: Boolean = false
    var supportedPaymentMethodsAreConnected: Boolean = false

    constructor(): super()

    companion object {
        // Built on first access only, then reused.
        val mapper: Lazy<EntityUpdates.EntityMapper<SupportedPaymentMethodsStatuses, SupportedPaymentMethodsStatusesRealmEntity>> = lazy {
            EntityUpdates.EntityMapper(
                SupportedPaymentMethodsStatusesEntityMapper,
                EntityWriter
            )
        }
    }

    // Copies the domain statuses into a Realm entity.
    object EntityWriter: RealmCallback<Any?, RealmObject> {
        override fun update(r: Any?, m: RealmObject) {
            // These casts throw ClassCastException for any other type or null; afterwards both
            // parameters smart-cast, so the field copies compile.
            r as SupportedPaymentMethodsStatuses
            m as SupportedPaymentMethodsStatusesRealmEntity
            m.supportedPaymentMethodsAreAvailable = r.supportedPaymentMethodsAreAvailable
            m.supportedPaymentMethodsAreConnected = r.supportedPaymentMethodsAreConnected
        }
    }
}
