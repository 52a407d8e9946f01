/*
 * Builds a no-argument callback that posts a refresh request for the given id.
 */
package app.product.sync

import app.product.events.ProductsRefreshRequestedEvent

internal fun ListRefreshLambda(id: Long): () -> Unit = {
    ProductsModel.postEvent(ProductsRefreshRequestedEvent(id))
}
