/*
 * Suspending action that works like ReceiptCopyLinkSuspend: it needs the order and its encodedId,
 * then submits and uploads the receipt. On a non-null URL it posts ShareReceiptLink, with the file
 * name taken from order_download_name. It is a plain class with an invoke operator rather than a
 * function type.
 */
package order.receipt.share

import com.ecwid.android.AppResources
import app.res.StringResources
import com.ecwid.android.features.order.receipt.impl.ui.ReceiptViewModel

internal class ReceiptShareLinkSuspend(private val viewModel: ReceiptViewModel) {

            suspend operator fun invoke(): Boolean {
                val order = viewModel.state.order ?: return false
                val shareLink = order.encodedId ?: return false
                val file = viewModel.submitReceipt() ?: return false
                val receiptUrl = viewModel.receiptUploader.uploadReceipt(file, shareLink)

                val success = receiptUrl != null

                if (success) {
                    val fileName = AppResources.resources.context.getString(StringResources.order_download_name, viewModel.orderId)
                    viewModel.postCommand(ShareReceiptLink(fileName, receiptUrl!!))
                }
                return success
            }
        }
