/*
 * Provides a function that builds a new RelatedProductsRealmEntity from a RelatedProducts model,
 * filling its product ID collection and nested category through EntityUpdates.
 */
package com.ecwid.android.data.products.api.storage.entities

import app.product.model.RelatedProducts
import app.entity.EntityUpdates

object RelatedProductsRealmEntityFactory {

    val instance: (RelatedProducts) -> RelatedProductsRealmEntity = {
        relatedProducts -> RelatedProductsRealmEntity().apply {
            // The entity's own productIds collection is passed as the target, so the model's IDs
            // are loaded into it.
            EntityUpdates.replaceCollectionContents(productIds, relatedProducts.productIds)
            // Hands the entity's current category, the model's category and the category mapper to
            // resolveEntity, which produces the value stored.
            relatedCategory = EntityUpdates.resolveEntity(relatedCategory, relatedProducts.relatedCategory, RelatedCategoryRealmEntity.mapper)
        }
    }

}
