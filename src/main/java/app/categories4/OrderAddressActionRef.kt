/*
 * Serializable no-argument callback dispatching on kind. Kind 0 hides the keyboard through a
 * SelectableCategoriesPresenter's view, and kind 1 shows the SKU conflict on a
 * ProductStockPresenter. Any other value opens the card widget editor of an
 * OrderAddressPresenter's fragment.
 */
package app.categories4

import app.categories3.SelectableCategoriesPresenter
import app.product.stock.ProductStockPresenter
import java.io.Serializable
import order.address.presenter.OrderAddressPresenter

class OrderAddressActionRef(
    private val receiver: Any,
    val kind: Int
) : () -> Any?, Serializable {

    override fun invoke(): Any {
        when (kind) {
            0 -> (receiver as SelectableCategoriesPresenter).view?.hideKeyboard()
            1 -> (receiver as ProductStockPresenter).showSkuConflict()
            else -> {
                receiver as OrderAddressPresenter
                receiver.fragment?.cardWidget?.showEditor()
            }
        }
        return Unit
    }
}
