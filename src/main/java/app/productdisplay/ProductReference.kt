/*
 * Callback with an untyped payload, dispatched by kind. Kind 0 reads the payload as a string and
 * applies it as a subtitle update on a ribbon view model. Any other kind reads product details,
 * posts a quantity update event, clears the updating flag and cancels through the products model.
 * A wrong payload or receiver type throws a cast exception.
 */
package app.productdisplay

import app.feedback.RibbonViewModel
import app.feedback.SubtitleUpdate
import app.product.model.ProductDetails
import app.product.sync.ProductsModel
import app.products.events.ProductQuantityUpdated

class ProductReference(private val receiver: Any, private val kind: Int): (Any?) -> Unit {

    override fun invoke(payload: Any?) {

        when (this.kind) {
            0 -> {
                val ribbonViewModel = this.receiver as RibbonViewModel
                val updaterAction = SubtitleUpdate(
                    viewModel = ribbonViewModel,
                    value = payload as String
                )
                ribbonViewModel.updateState(updaterAction)
            }
            else -> {
                val productDetails = payload as ProductDetails
                val viewModel = this.receiver as ProductsModel

                ProductsModel.postEvent(
                    ProductQuantityUpdated(productDetails.productId, productDetails)
                )
                // The event is posted before the flag is cleared, and products reload only after
                // that (onCancel pushes the next queued quantity update).
                ProductsModel.quantityUpdating.set(false)
                viewModel.onCancel()
            }
        }
    }

}
