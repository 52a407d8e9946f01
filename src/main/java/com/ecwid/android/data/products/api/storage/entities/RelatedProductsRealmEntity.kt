/*
 * Stores a RelatedProducts model as a Realm object holding product ids and an optional linked
 * category entity. The lazy mapper pairs a factory with copyFrom, which fills the ids and
 * delegates the category to its own mapper.
 */
package com.ecwid.android.data.products.api.storage.entities

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import app.entity.RealmCallback as Copier
import app.entity.EntityUpdates.EntityMapper
import app.entity.EntityUpdates.replaceCollectionContents
import app.entity.EntityUpdates.resolveEntity
import app.product.model.RelatedProducts
import storage.RealmEntity

class RelatedProductsRealmEntity : RealmObject, RealmEntity {
    var productIds: RealmList<Long> = realmListOf()
    /**
     * Nullable even though it starts with a fresh entity, so cascade deletion must cope with no
     * category being linked.
     */
    var relatedCategory: RelatedCategoryRealmEntity? = RelatedCategoryRealmEntity()

    // Deletes the owned list and the linked category before the entity itself.
    override fun deleteCascadeFromRealm(realm: MutableRealm) {
        arrayOf(productIds).forEach { realm.delete(it) }
        // filterNotNull skips the delete when no category is linked.
        arrayOf<RealmObject?>(relatedCategory).filterNotNull().forEach { realm.delete(it) }
        realm.delete(this)
    }

    companion object {
        /**
         * Built once on first access; the copier passes each source and target pair to copyFrom.
         */
        val mapper by lazy {
            EntityMapper<RelatedProducts, RelatedProductsRealmEntity>(
                RelatedProductsRealmEntityFactory.instance,
                Copier { from, to ->
                    copyFrom(from, to)
                }
            )
        }

        private fun copyFrom(from: RelatedProducts, to: RelatedProductsRealmEntity) {
            // Works on the target's existing list rather than assigning a new one.
            replaceCollectionContents(to.productIds, from.productIds)
            // Passes the current category together with the source one, and the category mapper's
            // result is assigned back.
            to.relatedCategory = resolveEntity(
                to.relatedCategory, from.relatedCategory, RelatedCategoryRealmEntity.mapper
            )
        }
    }
}
