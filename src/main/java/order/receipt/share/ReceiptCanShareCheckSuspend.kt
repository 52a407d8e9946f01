package order.receipt.share

import com.ecwid.android.features.order.receipt.impl.ui.ReceiptViewModel

/**
 * True means the receipt went to the printer (the invoice and the order loaded).
 */
internal class ReceiptCanShareCheckSuspend(private val viewModel: ReceiptViewModel) : suspend () -> Boolean {

            override suspend fun invoke(): Boolean {
                // Fetched first; its id is used while the link comes from state.
                val orderId = viewModel.fetchOrder() ?: return false
                val order = viewModel.state.order ?: return false
                val shareLink = order.encodedId ?: return false

                viewModel.receiptSender.printInvoice(orderId, shareLink)
                return true
            }
        }
