package order.receipt.share

import com.ecwid.android.features.order.receipt.impl.ui.ReceiptViewModel

/**
 * True means the check was issued, not that sharing is allowed.
 */
internal class ReceiptCanShareCheckSuspend(private val viewModel: ReceiptViewModel) {

            suspend operator fun invoke(): Boolean {
                // Fetched first; its id is used while the link comes from state.
                val orderId = viewModel.fetchOrder() ?: return false
                val order = viewModel.state.order ?: return false
                val shareLink = order.encodedId ?: return false

                viewModel.receiptSender.checkCanShare(orderId, shareLink)
                return true
            }
        }
