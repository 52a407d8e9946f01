/*
 * Serves two roles chosen by kind: with 0 it is a state reducer that sets the loading mode held in
 * target. Otherwise it handles a new quantity for the order item shown by the fragment in target.
 * That path updates the item, reapplies taxes and, for products with media or reviews, option
 * prices, then clears any error on the quantity field.
 */
package app.reports2

import app.pricing3.ProductPricing
import app.resources.IdResources
import com.google.android.material.textfield.TextInputLayout
import com.ecwid.android.features.order.pelnero.orderitem.view.OrderItemFragment
import reports2.LoadingMode

class OrderItemLongValueListener ( // Function1
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Both branches cast without checks, so a mismatch between kind and the types of target or
        // p1 throws ClassCastException.
        0 -> (p1 as ReportDetailsState<*>).copy(loadingState = target as LoadingMode)
        else -> handle(quantity = p1 as Long?, fragment = target as OrderItemFragment)
    }

    private fun handle(quantity: Long?, fragment: OrderItemFragment) = with(fragment) {
        val currentItem = presenter.currentItem

        if (currentItem != null) {
            val oldQuantity = currentItem.item.quantity

            // Difference between the new and the previous quantity
            val priceIncrease = if (quantity == null || oldQuantity == null) 0L else quantity - oldQuantity

            var orderItem = currentItem.item.copy(quantity = quantity)
            // If withTaxes returns null, the untaxed copy is kept.
            orderItem = presenter.withTaxes(orderItem) ?: orderItem

            if (currentItem.product.mediaItems.isEmpty() && currentItem.product.reviews.isEmpty()) {
                presenter.currentItem = currentItem.copy(item = orderItem)
            } else {
                val contentItems = ProductPricing.optionTypes
                val allOptions = currentItem.item.options.items
                val taxIncluded = presenter.featureFlags.isPriceIncludingTax()
                // priceIncrease is the quantity delta, so going from 2 to 5 passes 3, and a null
                // on either side passes 0.
                orderItem = ProductPricing.applyOptionPrices(
                    orderItem,
                    currentItem.product,
                    allOptions,
                    taxIncluded,
                    priceIncrease
                )

                presenter.currentItem = currentItem.copy(item = orderItem)
                presenter.fragment?.updatePrice(orderItem.price)
                presenter.fragment?.bindPrice(orderItem)
            }
        }

        // Inside with(fragment), this.quantity is the fragment's field, not the Long parameter of
        // the same name.
        val textInputLayout = this.quantity.findViewById<TextInputLayout>(IdResources.text_input_layout)
        if (textInputLayout.isErrorEnabled) {
            this.quantity.setError(null)
        }
    }
}
