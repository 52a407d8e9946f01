/*
 * Supplies the application from ReceiptRoute as the value behind PrintHelper.servicesLazy.
 */
package app.print

import app.order.receipt.ReceiptRoute

internal object ServicesProvider : () -> Any {
    override fun invoke(): Any = ReceiptRoute.receiptRoute.getApplication()
}
