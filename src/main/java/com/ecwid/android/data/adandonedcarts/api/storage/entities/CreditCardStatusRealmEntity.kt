/*
 * Keeps a credit card status's AVS and CVV messages as a Realm object and maps CreditCardStatus to
 * it. The mapper fills a new entity through MessagesWriter and reuses that writer as its update
 * callback, so create and update copy the same fields.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import io.realm.kotlin.types.RealmObject
import app.entity.RealmCallback
import app.entity.EntityUpdates.EntityMapper
import app.orders.model.CreditCardStatus

open class CreditCardStatusRealmEntity : RealmObject {

    var avsMessage: String? = null
    var cvvMessage: String? = null

    companion object {

        /**
         * Built on first access, then shared.
         */
        val mapper by lazy {
            EntityMapper<CreditCardStatus, CreditCardStatusRealmEntity>(
                { status -> CreditCardStatusRealmEntity().also { MessagesWriter.update(status, it) } },
                MessagesWriter
            )
        }
    }

    private object MessagesWriter : RealmCallback<CreditCardStatus, CreditCardStatusRealmEntity> {

        override fun update(entity: CreditCardStatus, realmEntity: CreditCardStatusRealmEntity) {
            // Overwrites both fields, copying nulls too.
            realmEntity.apply {
                avsMessage = entity.avsMessage
                cvvMessage = entity.cvvMessage
            }
        }
    }

}
