/*
 * Copies an ItemTax into a Realm object field by field, and toObject builds it back from the same
 * five values. The empty constructor leaves every field at its default.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import app.orders.mapping.ItemTax
import io.realm.kotlin.types.RealmObject

/** A stored tax of an order line. */
class OrderItemTaxRealmEntity() : RealmObject {
    var taxName: String = ""
    var taxValue: Double = 0.0
    var total: Double? = null
    var taxOnProduct: Double? = null
    var taxOnShipping: Double? = null

    constructor(tax: ItemTax) : this() {
        taxName = tax.name
        taxValue = tax.value
        total = tax.total
        // The product tax is taken from the tax on the discounted subtotal, and toObject passes it
        // back in that same position.
        taxOnProduct = tax.taxOnDiscountedSubtotal
        taxOnShipping = tax.taxOnShipping
    }

    fun toObject(): ItemTax = ItemTax(taxName, taxValue, total, taxOnProduct, taxOnShipping)
}
