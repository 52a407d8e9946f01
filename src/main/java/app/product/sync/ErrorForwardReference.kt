/*
 * Forwards any error as a product creation error event on ProductsModel.
 */
package app.product.sync

import app.time.ProductCreationErrorEvent

internal val ErrorForwardReference: (Throwable) -> Unit = { error: Throwable ->
    ProductsModel.postEvent(ProductCreationErrorEvent(error))
}
