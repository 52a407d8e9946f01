/*
 * Passes the orders carried by an invoice event to the products model to be stored.
 */
package app.sync2

import invoice.InvoiceEvent

object OrderSaveCallback {
    operator fun invoke(event: InvoiceEvent) {
        SyncService.productsModel.storeProductDetails(event.orders)
    }
}
