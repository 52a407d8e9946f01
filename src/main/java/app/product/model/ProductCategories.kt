/*
 * Ties one product id to its category paths; showOnFrontPage may be null.
 */
package app.product.model

import categories.CategoryPath

data class ProductCategories(
    val productId: Long,
    val showOnFrontPage: Long?,
    val categoriesPathsList: List<CategoryPath>
)
