package com.ecwid.android.data.products.api.storage.entities

import io.realm.kotlin.types.RealmObject

/** One stored video of a product's gallery, with its cover image. */
open class ProductMediaVideoRealmEntity : RealmObject {
    var id: String? = null
    var videoCoverId: String? = null
    var url: String? = null
    var title: String? = null
    var embedHtml: String? = null
    var providerName: String? = null
    var videoCoverData: ImageDataReferenceRealmEntity? = null
}
