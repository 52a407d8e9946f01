package syncresults

/** The related products of product [productId] are asked for. */
data class RelatedProductsRequested(val productId: Long)
