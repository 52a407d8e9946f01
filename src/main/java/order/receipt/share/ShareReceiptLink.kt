/*
 * Receipt command with a file name and an uploaded link, posted by ReceiptShareLinkSuspend.
 */
package order.receipt.share

internal data class ShareReceiptLink(val fileName: String, val link: String) : ReceiptAction
