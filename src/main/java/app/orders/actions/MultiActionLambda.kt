/*
 * The private kind tag set by each public constructor picks the branch in invoke, and the one
 * captured value is cast back to the type that constructor stored. The view model argument is not
 * kept.
 */
package app.orders.actions

import app.product.video.AddProductVideoState
import app.product.video.AddProductVideoViewModel
import order.editor.OrderPlacedAction
import orderevents.OrderDetails

// Kind 0 forwards the order of the received details; kind 1 updates the edited video URL of a state.
class MultiActionLambda private constructor(private val kind: Int, private val captured: Any?) : Function1<Any?, Any?> {
    constructor(action: OrderPlacedAction) : this(0, action)

    constructor(viewModel: AddProductVideoViewModel, url: String?) : this(1, url)

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val order = (p1 as OrderDetails).order
                (this.captured as OrderPlacedAction).invoke(order)
                // Returns Unit because Function1 here must return a value.
                return Unit
            }
            else -> {
                val state = p1 as AddProductVideoState
                val prev = state.savedProductVideoUrl
                // Null counts as empty when compared: saved "a" with new "a" gives null, saved
                // null with new "b" gives "b".
                val newValue = this.captured as String?
                return state.copy(
                    editedProductVideoUrl = if ((newValue ?: "") != (prev ?: "")) newValue else null
                )
            }
        }
    }
}
