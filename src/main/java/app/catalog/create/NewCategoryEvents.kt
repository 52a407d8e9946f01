package app.catalog.create

import categorymodels.CategoryRequest
import com.ecwid.android.data.categories.objects.Category

/** A category asked for by [request] was created as [category]. */
data class NewCategoryResultEvent(val categoryId: Long, val category: Category, val request: CategoryRequest)

/** Creating the category asked for by [request] failed. */
data class NewCategoryErrorEvent(val error: Throwable, val request: CategoryRequest)
