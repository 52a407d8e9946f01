/*
 * Stores one downloadable file of an order line in Realm and converts it both ways: the
 * constructor copies from an OrderItemFile, and toObject builds one back, passing the fields by
 * position.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import app.orders.mapping.OrderItemFile
import dates.DateConverter
import dates.toRealmInstant
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject

/** A stored downloadable file of an order line. */
class OrderItemFileRealmEntity() : RealmObject {
    var fileId: Long? = null
    var fileMaxDownloads: Long? = null
    var fileRemainingDownloads: Long? = null
    var fileDownloadExpires: RealmInstant? = null
    var fileName: String? = null
    var fileDescription: String? = null
    var fileSize: Long? = null
    var fileDownloadUrl: String? = null
    var fileDownloadIpnUrl: String? = null

    constructor(file: OrderItemFile) : this() {
        fileId = file.productFileId
        fileMaxDownloads = file.maxDownloads
        fileRemainingDownloads = file.remainingDownloads
        // The expiry is kept as a RealmInstant, and toObject turns it back into a Date; a missing
        // expiry stays null both ways.
        fileDownloadExpires = file.expire?.toRealmInstant()
        fileName = file.name
        fileDescription = file.description
        fileSize = file.size
        // adminUrl goes into fileDownloadUrl and customerUrl into fileDownloadIpnUrl, and toObject
        // hands them back in those positions.
        fileDownloadUrl = file.adminUrl
        fileDownloadIpnUrl = file.customerUrl
    }

    fun toObject(): OrderItemFile = OrderItemFile(
        fileId, fileMaxDownloads, fileRemainingDownloads, fileDownloadExpires?.let(DateConverter::toDate),
        fileName, fileDescription, fileSize, fileDownloadUrl, fileDownloadIpnUrl
    )
}
