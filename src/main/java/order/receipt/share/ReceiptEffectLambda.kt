/*
 * Callback that takes an optional OrderDetails and passes it, null included, to the view model's
 * updateState, wrapped in a BoundMenuActionLambda.
 */
package order.receipt.share

import com.ecwid.android.features.order.receipt.impl.ui.BoundMenuActionLambda
import com.ecwid.android.features.order.receipt.impl.ui.ReceiptViewModel
import orderevents.OrderDetails

internal class ReceiptEffectLambda(viewModel: ReceiptViewModel) : (OrderDetails?) -> Unit {
    private val viewModel = viewModel
    override fun invoke(it: OrderDetails?) {
        var order = it
        viewModel.updateState(BoundMenuActionLambda(order))
    }
}
