package app.categories.callbacks

import com.ecwid.android.categories.view.CategoriesFragment

class CategoriesStaticLambda(private val fragment: CategoriesFragment) : () -> CategoriesFragment {
    /**
     * Every call builds a new CategoriesFragment with both arguments null.
     */
    override fun invoke(): CategoriesFragment =
        CategoriesFragment.newInstance(null, null)
}
