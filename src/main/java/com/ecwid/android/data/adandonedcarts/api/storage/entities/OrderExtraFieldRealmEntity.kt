package com.ecwid.android.data.adandonedcarts.api.storage.entities

import io.realm.kotlin.types.RealmObject

/**
 * One stored extra field of an order (checkout field, pickup time, tips, ...). sectionName holds the section's realm
 * name.
 */
open class OrderExtraFieldRealmEntity : RealmObject {
    var id: String = ""
    var title: String = ""
    var value: String = ""
    var sectionName: String? = null
    var customerInputType: String? = null
    var orderBy: Long? = null
}
