/*
 * Wraps a CategoriesSelectFragment as a serializable no-argument callback that shows the
 * fragment's empty state when invoked.
 */
package app.categories4

import com.ecwid.android.ui.selection2.view.category.CategoriesSelectFragment
import java.io.Serializable

class CategoriesFragmentAction(
    val fragment: CategoriesSelectFragment
) : () -> Unit, Serializable {
    override fun invoke() = fragment.showEmptyState()
}
