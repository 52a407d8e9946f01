/*
 * Resets the presenter through the fragment presenter's view, and does nothing while that view is
 * null.
 */
package app.categories.callbacks

import com.ecwid.android.categories.view.CategoriesFragment

class CategoriesChildRefreshLambda(private val fragment: CategoriesFragment) : () -> Unit {
    override fun invoke(): Unit =
        Unit.apply {
            fragment.presenter.view?.resetPresenter()
        }
}
