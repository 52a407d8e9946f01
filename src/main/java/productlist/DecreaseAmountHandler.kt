/*
 * A product callback that asks ProductsModel to decrement the quantity counter for the product's
 * id, then writes a debug entry under the quantity-updates tag.
 */
package productlist

import app.product.sync.CounterDecrementRef
import app.product.sync.ProductsModel
import com.ecwid.android.data.products.objects.Product
import products.list.callbacks.ProductsListPresenter

class DecreaseAmountHandler(
    private val presenter: ProductsListPresenter
) : ((Product) -> Unit) {

    override fun invoke(product: Product) {
        ProductsModel.updateQuantityCounter(product.productId,
            CounterDecrementRef
        )
        ProductsModel.log.debug(ProductsModel.quantityUpdates, "decreaseProductAmount() -> {}")
    }
}
