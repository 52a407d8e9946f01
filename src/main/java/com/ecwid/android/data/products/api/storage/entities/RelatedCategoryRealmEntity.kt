package com.ecwid.android.data.products.api.storage.entities

import app.entity.EntityUpdates.EntityMapper
import app.entity.RealmCallback
import app.product.model.RelatedCategory
import io.realm.kotlin.types.RealmObject

/** The stored related-category setting of a product: whether it is on, which category and how many products. */
open class RelatedCategoryRealmEntity : RealmObject {
    var enabled: Boolean = false
    var categoryId: Long? = null
    var productCount: Long? = null

    companion object {
        /** Builds new entities with [RelatedCategoryRealmEntityFactory] and copies the three fields onto existing ones. */
        val mapper by lazy {
            EntityMapper<RelatedCategory, RelatedCategoryRealmEntity>(
                RelatedCategoryRealmEntityFactory.instance,
                RealmCallback { from, to ->
                    to.enabled = from.enabled
                    to.categoryId = from.categoryId
                    to.productCount = from.productCount
                },
            )
        }
    }
}
