/*
 * Sends the repository an edit built with enabled = false for the given product, keyed by its
 * productId.
 */
package app.products.sync

import app.product.sync.ProductsModel
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductEditedData
import products.list.callbacks.ProductsListPresenter

class ProductFlagResetFunction(private val receiver: ProductsListPresenter) : Function1<Product, Unit> {
    override fun invoke(product: Product) {
        val f = ProductEditedData(enabled = false)
        receiver.repository.updateProduct(product.productId, f)
    }
}
