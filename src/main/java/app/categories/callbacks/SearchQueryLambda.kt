/*
 * Passes a search query string to both the category cache and the product cache of the embedded
 * product list presenter. A null list fragment, presenter or cache skips that step.
 */
package app.categories.callbacks

import com.ecwid.android.categories.view.CategoriesFragment

class SearchQueryLambda(private val fragment: CategoriesFragment) : (Any?) -> Unit {
    override fun invoke(p: Any?): Unit =
        Unit.apply {
            val query = p as String
            fragment.productsListFragment?.presenter?.let { presenter ->
                presenter.categoryCache?.setSearchParams(query)
                presenter.productCache?.setSearchParams(query)
            }
        }
}
