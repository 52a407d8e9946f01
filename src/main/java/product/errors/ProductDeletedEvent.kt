package product.errors

/** Product [productId] no longer exists on the server: screens showing it close, lists drop it. */
data class ProductDeletedEvent(val productId: Long)
