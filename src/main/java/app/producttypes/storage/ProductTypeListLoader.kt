/*
 * Loads every stored product type from the given realm and maps each entity to a ProductType.
 */
package app.producttypes.storage

import app.producttype.ProductType
import app.producttype.ProductTypesRealmMapper
import io.realm.kotlin.Realm as e_2

internal class ProductTypeListLoader(
    private val storage: ProductTypeStorage
) : (e_2) -> List<ProductType> {
    override fun invoke(
        user: e_2
    ): List<ProductType> {
        return storage.productTypeQuery(user)
            .find()
            .map(ProductTypesRealmMapper::toProductType)
    }
}
