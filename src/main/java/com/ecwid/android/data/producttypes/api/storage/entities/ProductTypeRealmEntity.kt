/*
 * Stores a product type in Realm along with its attributes, and turns a ProductType into that
 * stored form. The companion mapper builds a new entity, sets its primary key and then hands off
 * to ProductTypeWriter. Updates to an existing entity go through the same writer, which never
 * touches the key. Deleting an entity also deletes its attribute objects before the product type
 * itself.
 */
package com.ecwid.android.data.producttypes.api.storage.entities

import app.producttype.ProductType
import app.entity.RealmCallback
import app.entity.EntityUpdates as RealmMapping
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import storage.RealmEntity as CascadeDeletable

open class ProductTypeRealmEntity : RealmObject, CascadeDeletable {
    @PrimaryKey
    var productTypeId: Long = 0
    var name: String = ""
    var googleTaxonomy: String? = null
    var attributes: RealmList<ProductTypeAttributeRealmEntity> = realmListOf()

    override fun deleteCascadeFromRealm(mutableRealm: MutableRealm) {
        // Attributes are deleted first because the list is read from this object, which can no
        // longer be read once it has been deleted.
        listOf(attributes).forEach { mutableRealm.delete(it) }
        mutableRealm.delete(this)
    }

    object ProductTypeWriter : RealmCallback<ProductType, ProductTypeRealmEntity> {
        fun writeProductType(
            productType: ProductType,
            entity: ProductTypeRealmEntity
        ) {
            entity.name = productType.name
            entity.googleTaxonomy = productType.googleTaxonomy
            entity.attributes.apply {
                // Builds fresh attribute objects from the source, so an empty source list leaves
                // the stored list empty after the replacement below.
                val newAttributes = productType.attributes.map { productTypeAttribute ->
                    ProductTypeAttributeRealmEntity().apply {
                        this.id = productTypeAttribute.id
                        this.name = productTypeAttribute.name
                        this.nameTranslated.putAll(productTypeAttribute.nameTranslated)
                        this.type = productTypeAttribute.type
                        this.show = productTypeAttribute.show
                    }
                }
                // Existing attributes are replaced as a whole
                clear()
                addAll(newAttributes)
            }
        }

        override fun update(source: ProductType, entity: ProductTypeRealmEntity) {
            writeProductType(source, entity)
        }
    }

    companion object {
        /**
         * The mapper is created once, on first access.
         */
        val mapper: RealmMapping.EntityMapper<ProductType, ProductTypeRealmEntity> by lazy {
            RealmMapping.EntityMapper(
                { productType: ProductType ->
                    val entity = ProductTypeRealmEntity()
                    // The key is set only here, so the update path keeps the entity's existing
                    // key.
                    entity.productTypeId = productType.productTypeId
                    ProductTypeWriter.writeProductType(productType, entity)
                    entity
                },
                ProductTypeWriter,
            )
        }
    }
}
