package editmenu

import app.product.state.ProductDetailsState
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.ui.product.menu.edit.ProductDetailsEditMenuDialogFragment

/**
 * What the product edit menu holds while it is shown: the sheet itself (null once stopped), and
 * the product and product details it was started for.
 */
class ProductDetailsEditMenuState {
    var fragment: ProductDetailsEditMenuDialogFragment? = null
    var product: Product? = null
    var productDetails: ProductDetailsState? = null
}
