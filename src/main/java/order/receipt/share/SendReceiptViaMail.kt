/*
 * Receipt command with a file name and a local receipt Uri, posted by ReceiptSendMailSuspend.
 */
package order.receipt.share

import android.net.Uri

internal data class SendReceiptViaMail(val fileName: String, val receiptFileUri: Uri) : ReceiptAction
