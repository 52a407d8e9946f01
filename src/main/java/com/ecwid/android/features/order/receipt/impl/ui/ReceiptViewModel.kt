/*
 * Holds receipt-sharing state for one order id and runs the receipt work. launchWithTimeout runs a
 * suspending task under a one-minute limit and posts commands that depend on the outcome.
 * submitReceipt gets the invoice on the IO dispatcher through fetchOrder, then saves a PDF through
 * receiptSender. BoundMenuActionLambda sets the order in state, and that order must be present, or
 * submitReceipt returns null.
 */
package com.ecwid.android.features.order.receipt.impl.ui

import androidx.lifecycle.viewModelScope
import invoice.FetchInvoiceAction
import java.io.File
import invoice.InvoiceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.mvi.StateViewModel
import app.orders.actions.OrdersRepository
import app.order.receipt.OrderReceiptPrinter
import app.order.receipt.ReceiptAnalytics
import order.receipt.share.ShareReceiptCancelAction
import order.receipt.share.ShareReceiptNoneAction
import app.coroutines.ReceiptUploader

internal class ReceiptViewModel(
    internal val receiptSender: OrderReceiptPrinter,
    private val orderRepository: InvoiceRepository,
    internal val router: OrdersRepository,
    internal val receiptUploader: ReceiptUploader,
    @JvmField internal val resultHandler: ReceiptAnalytics,
    internal val orderId: String,
) : StateViewModel<ShareReceiptState, Any>() {

    override fun createInitialState(): ShareReceiptState = ShareReceiptState(null, null)

    fun launchWithTimeout(block: suspend () -> Boolean) {
        viewModelScope.launch {
            // If the limit is reached, the block is cancelled and null comes back, which the check
            // below treats as failure.
            val success = withTimeoutOrNull(timeMillis = 60000) {
                TimeoutAction(block).invoke()
            }

            // Anything but a confirmed success within the timeout counts as cancelled
            if (success != true) {
                postCommand(ShareReceiptCancelAction.instance)
            }

            // Posted after every run that finishes or times out; an exception thrown by the block
            // itself skips both commands.
            postCommand(ShareReceiptNoneAction.instance)
        }
    }

    /**
     * Any Throwable from the fetch is turned into a null result.
     */
    internal suspend fun fetchOrder(): String? = try {
        withContext(Dispatchers.IO) {
            FetchInvoiceAction(orderRepository, orderId).invoke(this).invoice
        }
    } catch (e: Throwable) {
        null
    }

    suspend fun submitReceipt(): File? {
        val invoice = fetchOrder() ?: return null
        // This local shadows the orderId property: the fetch above uses the property, while the
        // PDF is saved under the encoded id of the order in state.
        val orderId = state.order?.encodedId ?: return null

        return receiptSender.savePdf(orderId, invoice)
    }

}
