/*
 * Holds one custom surcharge of an order in Realm. Realm uses the no-argument constructor, and the
 * second constructor copies all seven fields from a CustomSurcharge, putting its taxable flag into
 * isTaxable.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import app.orders.model.CustomSurcharge
import io.realm.kotlin.types.RealmObject

/** One stored custom surcharge of an order. */
open class CustomSurchargeRealmEntity() : RealmObject {
    var id: String? = null
    var value: Double? = null
    var type: String? = null
    var total: Double? = null
    var description: String? = null
    var descriptionTranslated: String? = null
    var isTaxable: Boolean? = null

    constructor(surcharge: CustomSurcharge) : this() {
        id = surcharge.id
        value = surcharge.value
        type = surcharge.type
        total = surcharge.total
        description = surcharge.description
        descriptionTranslated = surcharge.descriptionTranslated
        isTaxable = surcharge.taxable
    }
}
