package app.outofstock

import app.core2.StateViewModel
import com.ecwid.android.data.products.objects.Product

/**
 * Holds a Product.PreorderMode as its StateViewModel state and adds no members of its own.
 */
class ProductCache : StateViewModel<Product.PreorderMode>()
