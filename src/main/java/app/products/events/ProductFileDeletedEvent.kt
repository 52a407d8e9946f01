package app.products.events

/** File [fileId] of product [productId] was deleted on the server. */
data class ProductFileDeletedEvent(@JvmField val productId: Long, @JvmField val fileId: Long)
