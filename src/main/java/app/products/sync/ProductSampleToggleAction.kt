package app.products.sync

import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductEditedData
import products.list.callbacks.ProductsListPresenter

/**
 * Sets enabled to true by productId on every call, so repeated calls write the same value.
 */
class ProductSampleToggleAction(private val receiver: ProductsListPresenter) : (Product) -> Unit {

    override fun invoke(product: Product) {
        receiver.repository.updateProduct(product.productId, ProductEditedData(enabled = true))
    }

}
