/*
 * Sends a category update for one product, then reloads the product and loads its categories from
 * the user Realm. It returns the id, product and categories in a ProductCategoriesUpdated event.
 */
package app.coroutine

import app.categories.storage.ProductCategoriesLoader
import app.core2.CallExecutor
import app.products.events.ProductCategoriesUpdated
import app.realm2.LegacyRealm
import app.zaldenix.UpdateCategoriesCall
import com.ecwid.android.data.products.api.network.objects.UpdateProductCategoriesBody

internal class UpdateProductCategoriesTask(
    private val storage: ProductRepository,
    private val productId: Long,
    private val defaultCategoryId: Long?,
    private val categoryIds: List<Long>,
) : () -> ProductCategoriesUpdated {

    override fun invoke(): ProductCategoriesUpdated {
        val api = storage.remoteApi
        // defaultCategoryId may be null and is passed through unchanged with the id list.
        val body = UpdateProductCategoriesBody(
            defaultCategoryId = defaultCategoryId,
            categoryIds = categoryIds,
        )
        CallExecutor.execute(UpdateCategoriesCall(api, productId, body))

        val product = storage.getProduct(productId)
        // Categories are read for the product just reloaded, not for the input ids, and
        // storage.cache is passed to the loader.
        val categories = LegacyRealm.readUserRealm(ProductCategoriesLoader(product, storage.cache))

        return ProductCategoriesUpdated(
            productId = productId,
            product = product,
            categories = categories,
        )
    }
}
