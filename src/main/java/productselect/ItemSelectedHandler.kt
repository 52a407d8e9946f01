package productselect

import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.features.products.selection.view.ProductSelectFragment

/** A tapped product row picks or unpicks that product (not one of its variations) in the picker's presenter. */
class ItemSelectedHandler(private val fragment: ProductSelectFragment) : ProductSelectionListener {
    override fun onProductSelected(product: Product) {
        fragment.presenter.toggleProduct(product, null)
    }
}
