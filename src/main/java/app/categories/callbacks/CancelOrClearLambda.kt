/*
 * Zero-argument callback whose action depends on variant: 0 clears the search controller of the
 * categories fragment presenter's view, any other value calls onCancel on the target.
 */
package app.categories.callbacks

import app.search.ListUpdater
import app.views.LayoutIds
import com.ecwid.android.categories.view.CategoriesFragment

class CancelOrClearLambda(private val target: Any, private val variant: Int) : () -> Unit {
    override fun invoke(): Unit =
        when(variant) {
            0 -> Unit.apply {
                (target as CategoriesFragment).presenter.view?.apply {
                    ListUpdater.clear(searchController)
                }
            }
            else -> Unit.apply {
                (target as LayoutIds).onCancel()
            }
        }
}
