/*
 * Starts deleting an order's draft in the background after switching loading on, then on the main
 * thread either runs the order reset or passes the error to the error handler.
 */
package order.editor

import app.realm2.DraftDeleteTx
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import mvi.ErrorContext

class FetchOrderAction(
    private val viewModel: OrderEditorMiddleware,
    private val state: CheckoutState,
    private val actions: ErrorContext<Action2, OrderErrorResult>
) : () -> Unit {
    override fun invoke() {
        // Without an order id nothing happens, and the loading flag is not set.
        val orderId = state.orderId ?: return

        // Dispatched before the delete starts; nothing in this class sets it back to false.
        actions.onAction(CheckoutAction.SetLoading(true))

        val resetOrder = ResetOrderAction(actions, viewModel, orderId)
        val errorHandler = ErrorHandler2(viewModel, actions)
        val deleteDraft = DraftDeleteTx(viewModel.addressRepository, orderId)
        // Runs the request on the io scheduler and delivers the result on the main thread
        Single.fromCallable { deleteDraft() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { resetOrder() },
                { error -> errorHandler(error) }
            )
    }
}
