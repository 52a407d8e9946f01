/*
 * Reflective handle for CustomerRealmEntity.billingPerson, a nullable PersonInfoRealmEntity: get
 * returns the entity's value, and set casts the value and writes it back through the entity's
 * property, so a null value clears it.
 */
package com.ecwid.android.data.customers.api.storage

import com.ecwid.android.data.adandonedcarts.api.storage.entities.PersonInfoRealmEntity
import kotlin.jvm.internal.MutablePropertyReference1Impl

class BillingPersonProperty(
    owner: Class<*>?, name: String?, signature: String?, flags: Int
) : MutablePropertyReference1Impl(
    owner, name, signature, flags
) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as CustomerRealmEntity).billingPerson
    }

    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerRealmEntity).billingPerson = value as PersonInfoRealmEntity?
    }

    companion object {
        @JvmField
        val INSTANCE: BillingPersonProperty = BillingPersonProperty(
            CustomerRealmEntity::class.java,
            "billingPerson",
            "getBillingPerson()Lcom/ecwid/android/data/adandonedcarts/api/storage/entities/PersonInfoRealmEntity;",
            0
        )
    }
}
