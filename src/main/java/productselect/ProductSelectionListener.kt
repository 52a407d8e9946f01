package productselect

import com.ecwid.android.data.products.objects.Product

/** Told when a product row of the product picker is tapped. */
fun interface ProductSelectionListener {
    fun onProductSelected(product: Product)
}
