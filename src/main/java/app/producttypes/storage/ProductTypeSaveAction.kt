/*
 * Saves a batch of product types in a write transaction. Each item updates the entity found for it
 * or creates a new one. Afterwards every stored entity whose id is absent from productTypeIds is
 * deleted.
 */
package app.producttypes.storage

import app.producttype.ProductType
import app.realm.predicates.delete
import app.realm.predicates.findFirst
import app.realm.predicates.notInCollection
import app.realm.util.UploadingImageRealmWriter
import com.ecwid.android.data.producttypes.api.storage.entities.ProductTypeRealmEntity
import realmcascade.RealmCascadeDelete
import io.realm.kotlin.MutableRealm as d_2

internal class ProductTypeSaveAction(
    private val items: ArrayList<ProductType>,
    private val storage: ProductTypeStorage,
    private val productTypeIds: ArrayList<Long>
) : (d_2) -> Unit {
    override fun invoke(
        user: d_2
    ) {
        val updates = storage.store
        // Items are upserted before the prune below, so an item whose id is missing from
        // productTypeIds is saved and then deleted again.
        items.forEach { productType ->
            val entity = updates.factory(user, productType).findFirst()
            val mapper = updates.mapper

            if (entity != null) {
                entity.apply {
                    // The stored attributes that the update replaces are deleted, so none is left unlinked.
                    RealmCascadeDelete.deleteObjectLists(user, attributes)
                    mapper.binding.update(
                        source = productType,
                        entity = this
                    )
                }
            } else {
                // No entity matched this id, so a new one is created from the item.
                val realmModel = mapper.creator(productType)
                UploadingImageRealmWriter.write(user, realmModel)
            }
        }

        // When productTypeIds is empty the filter matches every row, so all stored product types
        // are deleted.
        storage.productTypeQuery(user)
            .notInCollection(ProductTypeRealmEntity::productTypeId.name, productTypeIds)
            .delete(user, storage.log)
    }
}
