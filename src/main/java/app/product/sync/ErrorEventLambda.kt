/*
 * On a failed file description update, calls resetSync first, then posts an error holding the
 * product, file, description and cause.
 */
package app.product.sync

import app.products.events.ProductFileDescriptionUpdateError

internal fun ErrorEventLambda(productId: Long, fileId: Long, description: String): (Throwable) -> Unit = { e: Throwable -> ProductsModel.apply {
    resetSync()
    postEvent(
        ProductFileDescriptionUpdateError(
                productId, fileId, description,
                e
            )
    )
}}
