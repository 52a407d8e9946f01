/*
 * Keeps the add menu's root layout and its three text widgets, for existing products, a new
 * product and a new subcategory. getRoot returns the root typed as a LinearLayout.
 */
package databinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.ecwid.android.general.base.views.TextWidget

/** Typed handles to the fragment_categories_add_menu layout's views. */
class CategoriesAddMenuBinding(
    root: LinearLayout,
    val existingProductsWidget: TextWidget,
    val newProductWidget: TextWidget,
    val newSubcategoryWidget: TextWidget
) : ViewBinding {
    private val rootView = root

    override fun getRoot(): LinearLayout = rootView
}
