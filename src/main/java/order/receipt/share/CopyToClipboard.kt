/*
 * Receipt command holding the uploaded receipt URL, posted by ReceiptCopyLinkSuspend.
 */
package order.receipt.share

internal data class CopyToClipboard(val receiptUrl: String) : ReceiptAction
