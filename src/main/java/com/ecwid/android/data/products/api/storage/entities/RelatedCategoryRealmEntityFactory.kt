/*
 * Provides a function that builds a new RelatedCategoryRealmEntity from a RelatedCategory model.
 */
package com.ecwid.android.data.products.api.storage.entities

import app.product.model.RelatedCategory

object RelatedCategoryRealmEntityFactory {

    val instance: (RelatedCategory) -> RelatedCategoryRealmEntity = {
        relatedCategory -> RelatedCategoryRealmEntity().apply {
            // Copies enabled, categoryId and productCount one-to-one, and each call yields a
            // separate entity.
            enabled = relatedCategory.enabled
            categoryId = relatedCategory.categoryId
            productCount = relatedCategory.productCount
        }
    }
}
