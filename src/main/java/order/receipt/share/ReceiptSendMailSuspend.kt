/*
 * Suspending action that submits the receipt, turns the file into a Uri and posts
 * SendReceiptViaMail. The file name comes from order_download_name formatted with the order id. It
 * returns false only when submitReceipt yields null.
 */
package order.receipt.share

import com.ecwid.android.AppResources
import app.files.FileUriConverter
import app.res.StringResources
import com.ecwid.android.features.order.receipt.impl.ui.ReceiptViewModel

internal class ReceiptSendMailSuspend(private val viewModel: ReceiptViewModel) : suspend () -> Boolean {
            override suspend fun invoke(): Boolean {
                val file = viewModel.submitReceipt() ?: return false
                val receiptFileUri = FileUriConverter.toUri(file)
                val fileName = AppResources.resources.context.getString(StringResources.order_download_name, viewModel.orderId)
                viewModel.postCommand(SendReceiptViaMail(fileName, receiptFileUri))

                return true
            }
        }
