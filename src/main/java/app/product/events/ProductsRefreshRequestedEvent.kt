package app.product.events

/** The products list showing product [productId] is asked to load again. */
data class ProductsRefreshRequestedEvent(val productId: Long)
