/*
 * Event carrying a category id, the resulting category and the products update data.
 */
package categoryevents

import categorymodels.CategoryProductsUpdate
import com.ecwid.android.data.categories.objects.Category

data class CategoryUpdated(val categoryId: Long, val category: Category, val data: CategoryProductsUpdate)
