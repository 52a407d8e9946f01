/*
 * Saves the order being edited, either creating it or updating it depending on the checkout state.
 * Both paths set the loading flag and map the state with toUpdateOrder. They run the repository
 * call on the io scheduler and deliver the result or error on the Android main thread to callbacks
 * built from the same controller, state and store. An update is sent only when the edited state
 * differs from the controller's loaded draft; otherwise the editor just opens the empty screen.
 */
package order.editor

import mvi.ErrorContext
import app.orders.mapping2.toUpdateOrder
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import mvi.MviStore

/**
 * Callback invoked when the save button is clicked.
 * Creates a new order, or updates the existing one if it was changed.
 */
class SaveOrderAction(
    private val state: Action2,
    private val controller: OrderEditorMiddleware,
    private val checkoutState: CheckoutState,
    private val store: ErrorContext<Action2, OrderErrorResult>
) : () -> Unit {
    override fun invoke() {
        // If neither flag is set, the click does nothing.
        when {
            checkoutState.orderIdIsMissing -> {
                store.onAction(CheckoutAction.SetLoading(true))
                val onSuccess = OrderPlacedAction(controller, checkoutState, store)
                val onError = ErrorHandlerFunction(state, controller, checkoutState, store)
                val order = toUpdateOrder(checkoutState, false)
                // A new order always starts as awaiting payment and awaiting processing, whatever
                // statuses the mapped state had.
                val newOrder = order.copy(
                    paymentStatus = OrderEditorMiddleware.AWAITING_PAYMENT.jsonName(),
                    fulfillmentStatus = OrderEditorMiddleware.AWAITING_PROCESSING.jsonName()
                )
                val repository = controller.addressRepository
                Single.fromCallable { repository.createOrder(newOrder) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onSuccess(it) }, { onError(it) })
            }
            checkoutState.hasOrderId -> {
                val orderId = checkoutState.orderId
                // A null id here also ends the click without any action.
                if (orderId != null) {
                    val loadedState = controller.draftState
                    if (loadedState != null && checkoutState.differsFrom(loadedState)) {
                        store.onAction(CheckoutAction.SetLoading(true))
                        // The edited state goes first and the loaded draft second, matching the
                        // order in which ChangeDetector compares them.
                        val onSuccess = ChangeDetector(controller, checkoutState, loadedState, store)
                        val onError = ErrorHandler(state, controller, checkoutState, store)
                        val order = toUpdateOrder(checkoutState, false)
                        val repository = controller.addressRepository
                        Single.fromCallable { repository.updateOrder(orderId, order) }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ onSuccess(it) }, { onError(it) })
                    } else {
                        store.onAction(OpenScreenAction.OpenEmptyScreen)
                    }
                }
            }
        }
    }
}
