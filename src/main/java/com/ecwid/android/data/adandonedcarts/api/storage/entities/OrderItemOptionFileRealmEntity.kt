package com.ecwid.android.data.adandonedcarts.api.storage.entities

import app.orders.mapping.OrderItemOptionFile
import io.realm.kotlin.types.RealmObject

/** A stored file that the customer attached to an option of an order line. */
class OrderItemOptionFileRealmEntity() : RealmObject {
    var fileId: Long? = null
    var fileName: String? = null
    var fileSize: Long? = null
    var fileUrl: String? = null

    constructor(file: OrderItemOptionFile) : this() {
        fileId = file.id
        fileName = file.name
        fileSize = file.size
        fileUrl = file.url
    }

    fun toObject(): OrderItemOptionFile = OrderItemOptionFile(fileId, fileName, fileSize, fileUrl)
}
