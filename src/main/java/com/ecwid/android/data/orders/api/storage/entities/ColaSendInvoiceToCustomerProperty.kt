/*
 * Holds a single shared mutable property reference to OrderRealmEntity.colaSendInvoiceToCustomer,
 * a nullable boxed Boolean according to the getter signature passed to the superclass, letting
 * callers read or assign the flag on any order entity through one object.
 */
package com.ecwid.android.data.orders.api.storage.entities

// Reference to OrderRealmEntity.colaSendInvoiceToCustomer
object ColaSendInvoiceToCustomerProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(
    com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity::class.java, 
    "colaSendInvoiceToCustomer", 
    "getColaSendInvoiceToCustomer()Ljava/lang/Boolean;", 
    0
) {
    /**
     * Returns true, false or null as stored, after casting the receiver.
     */
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        // Delegates to generated getter
        return (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).colaSendInvoiceToCustomer
    }

    /**
     * Casting to Boolean? accepts null, so the flag can be cleared as well as set.
     */
    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        // Delegates to generated setter
        (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).colaSendInvoiceToCustomer = value as kotlin.Boolean?
    }
}
