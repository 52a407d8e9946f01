/*
 * Category paths plus a showOnFrontPage value that, unlike in ProductCategories, is never null.
 */
package app.product.model

import categories.CategoryPath

data class FilterCategories(val showOnFrontPage: Long, val categoriesPathsList: List<CategoryPath>)
