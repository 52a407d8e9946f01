package app.categories.callbacks

import com.ecwid.android.categories.list.view.CategoriesWithProductsListFragment
import com.ecwid.android.categories.view.CategoriesFragment

class CategoriesStaticLambda(private val fragment: CategoriesFragment) : () -> CategoriesWithProductsListFragment {
    /**
     * Every call builds a new list fragment with both arguments null.
     */
    override fun invoke(): CategoriesWithProductsListFragment =
        CategoriesFragment.newInstance(null, null)
}
