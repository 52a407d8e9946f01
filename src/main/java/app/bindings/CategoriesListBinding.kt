/*
 * Gathers the category list layout's views into one object so a fragment can hold typed references
 * to them. It implements ViewBinding, whose getRoot hands back the outermost layout.
 */
package app.bindings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ecwid.android.uikit.widgets.ListPlaceholder

/** Typed handles to the fragment_categories_with_products_list layout's views. */
class CategoriesListBinding(
    val rootView: ConstraintLayout,
    val contentView: ConstraintLayout,
    val loadingPlaceholder: ListPlaceholder,
    val searchPlaceholder: ListPlaceholder,
    val stubPlaceholder: ListPlaceholder,
    val categoriesListView: RecyclerView,
    val swipeView: SwipeRefreshLayout
) : androidx.viewbinding.ViewBinding {
    /**
     * Returns rootView rather than contentView, so a caller that adds this binding to a container
     * gets the outer ConstraintLayout.
     */
    override fun getRoot(): View = rootView
}
