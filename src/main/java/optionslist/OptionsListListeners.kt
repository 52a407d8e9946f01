package optionslist

import android.view.View
import app.modal2.NavigatorType
import app.navigation.ProductOptionCreatingScreen
import app.product.model.ProductFieldType
import app.product.options2.ProductOptionsPresenter
import app.product.sync.ProductsModel
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.ui.product.options.optionslist.view.ProductOptionsListFragment
import com.ionos.ecommerce.R
import navigation.Navigator

/** The add button: opens option creation for the product, of the type the list shows. */
class AddOptionClickListener(private val fragment: ProductOptionsListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val type = fragment.presenter.optionsType ?: ProductFieldType.defaultType
        Navigator.of(NavigatorType.MODAL).open(ProductOptionCreatingScreen(fragment.productId, type))
    }
}

/**
 * The navigation menu of the options list (kind 0, the only one the screen sets): its reorder
 * item puts the list in edit mode; the disabled one does nothing.
 */
class NavigationMenuItemClickListener(
    private val fragment: ProductOptionsListFragment,
    private val kind: Int,
) : (Int) -> Unit {
    override fun invoke(menuItemId: Int) {
        if (kind == 0 && menuItemId == R.id.menu_product_options_list_drag_handle) fragment.enterEditMode()
    }
}

/**
 * The editor's done button: saves the product's options with the listed ones in their new order
 * (the options of the other type keep their places). The product's update then ends the editing
 * through the presenter; an unchanged order ends it at once.
 */
class EditorDoneClickListener(private val fragment: ProductOptionsListFragment) : () -> Unit {
    override fun invoke() {
        val productId = fragment.productId
        val product = ProductsModel.getProductDetails(productId).product
        val type = fragment.presenter.optionsType ?: ProductFieldType.defaultType
        if (product == null) {
            fragment.finishDragMode()
            return
        }
        val listed = ProductOptionsPresenter.filterOptions(product.options, type).toSet()
        val sorted = fragment.getOptions().iterator()
        val options = product.options.map { if (it in listed && sorted.hasNext()) sorted.next() else it }
        if (options == product.options) {
            fragment.finishDragMode()
            return
        }
        ProductsModel.updateProduct(productId, ProductEditedData(options = options))
    }
}
