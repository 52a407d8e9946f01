package app.actions

import app.categories.list.CategoriesWithProductsPresenter
import categorymodels.CategoryProductsUpdate
import com.ecwid.android.data.categories.objects.Category

/**
 * Sends an update with enabled = false for this category's id through the presenter's category
 * sync.
 */
class CategoryVisibilityOff(
    private val presenter: CategoriesWithProductsPresenter,
) : (Category) -> Unit {
    override fun invoke(p1: Category) {
        val update = CategoryProductsUpdate(enabled = false)
        presenter.categorySync.updateCategory(p1.categoryId, update)
    }
}
