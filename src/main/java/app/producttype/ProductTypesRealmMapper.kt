package app.producttype

import com.ecwid.android.data.producttypes.api.storage.entities.ProductTypeRealmEntity

/**
 * Reads a stored product type, with its attributes, back into a [ProductType].
 */
object ProductTypesRealmMapper {
    fun toProductType(entity: ProductTypeRealmEntity): ProductType = ProductType(
        productTypeId = entity.productTypeId,
        name = entity.name,
        googleTaxonomy = entity.googleTaxonomy,
        attributes = entity.attributes.map {
            ProductTypeAttribute(it.id, it.name, it.nameTranslated.toMap(), it.type, it.show)
        }
    )
}
