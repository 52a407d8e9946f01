package app.actions

import app.categories.list.CategoriesWithProductsPresenter
import categorymodels.CategoryProductsUpdate
import com.ecwid.android.data.categories.objects.Category

/**
 * Sends an update with enabled = true for this category's id through the presenter's category
 * sync.
 */
class CategoryVisibilityOn(
    private val presenter: CategoriesWithProductsPresenter
) : (Category) -> Unit {
    override fun invoke(p1: Category) {
        val update = CategoryProductsUpdate(enabled = true)
        presenter.categorySync.updateCategory(p1.categoryId, update)
    }
}
