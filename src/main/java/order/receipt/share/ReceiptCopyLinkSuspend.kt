/*
 * Suspending action that submits and uploads the current receipt and then posts a CopyToClipboard
 * command with the returned URL. It returns false and posts nothing when the order, its encodedId,
 * the submitted file or the upload result is null.
 */
package order.receipt.share

import com.ecwid.android.features.order.receipt.impl.ui.ReceiptViewModel

internal class ReceiptCopyLinkSuspend(private val viewModel: ReceiptViewModel) : suspend () -> Boolean {

            override suspend fun invoke(): Boolean {
                val order = viewModel.state.order ?: return false
                val shareLink = order.encodedId ?: return false
                val file = viewModel.submitReceipt() ?: return false
                val receiptUrl = viewModel.receiptUploader.uploadReceipt(file, shareLink)

                val success = receiptUrl != null

                if (success) {
                    viewModel.postCommand(CopyToClipboard(receiptUrl!!))
                }

                return success
            }
        }
