package app.outofstock

import app.core2.StateViewModel
import com.ecwid.android.data.products.objects.Product

/**
 * Holds a Product.PreorderMode as its StateViewModel state: what the out-of-stock settings screen chose.
 */
class ProductCache : StateViewModel<Product.PreorderMode>() {
    fun setPreorderMode(mode: Product.PreorderMode) = publish(mode)
}
