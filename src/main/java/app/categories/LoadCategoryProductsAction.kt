/*
 * Looks up a product by the given id and loads its category paths from the user Realm. A missing
 * product, or a loader that returns null, yields an empty path list with showOnFrontPage 1.
 */
package app.categories

import app.categories.storage.ProductCategoriesLoader
import app.product.model.ProductCategories
import app.realm2.LegacyRealm
import com.ecwid.android.data.products.objects.Product

class LoadCategoryProductsAction(
    private val repository: CategoryRepository,
    private val categoryId: Long
) : () -> ProductCategories {

    override fun invoke(): ProductCategories {
        // categoryId is passed to findProductById here, and it is used as productId in both
        // fallbacks.
        val product: Product? = repository.productStore.findProductById(categoryId)
        product?.let {
            return LegacyRealm.readUserRealm(
                ProductCategoriesLoader(it, repository.localStore)
            ) ?: ProductCategories(
                productId = categoryId,
                showOnFrontPage = 1,
                categoriesPathsList = listOf()
            )
        }

        return ProductCategories(
            productId = categoryId,
            showOnFrontPage = 1,
            categoriesPathsList = listOf()
        )
    }
}
