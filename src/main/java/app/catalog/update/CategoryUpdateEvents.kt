package app.catalog.update

import categorymodels.CategoryProductsUpdate
import com.ecwid.android.data.categories.objects.Category

/** Category [categoryId] was updated by [request] and now reads [category]. */
data class CategoryResultEvent(val categoryId: Long, val category: Category, val request: CategoryProductsUpdate)

/** Updating category [categoryId] by [request] failed. */
data class CategoryErrorEvent(val categoryId: Long, val error: Throwable, val request: CategoryProductsUpdate)
