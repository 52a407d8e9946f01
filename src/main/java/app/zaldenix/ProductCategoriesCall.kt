/*
 * Each invoke builds a new, unsent uploadProductImage Call on the upload client (ProductMediaApi),
 * sending id with the cached file parent.
 */
package app.zaldenix

import app.files.CachedFile
import retrofit2.Call

internal class ProductCategoriesCall(
    private val instance: ProductsNetworkApi,
    private val id: Long,
    private val parent: CachedFile,
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        return ProductsNetworkApi.categoriesApi().uploadProductImage(
            id,
            parent
        )
    }
}
