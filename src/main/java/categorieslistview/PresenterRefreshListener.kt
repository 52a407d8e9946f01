/*
 * Each pull of the categories list calls the presenter's onReloadClicked, the same reload path as
 * the reload button.
 */
package categorieslistview

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.categories.list.CategoriesWithProductsPresenter

/** Pulling the categories list down reloads it. */
class PresenterRefreshListener(
    private val presenter: CategoriesWithProductsPresenter
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        presenter.onReloadClicked()
    }
}
