/*
 * Builds a ProductDescription from the stored product found by the timestamp value. If none is
 * found, thumbnail and attributes are null but the timestamp is kept.
 */
package app.coroutine

import app.product.model.ProductDescription

internal class ProductSnapshotTask(private val repository: ProductRepository, private val timestamp: Long) :
        () -> ProductDescription {
    override fun invoke(): ProductDescription {
        val product = repository.localStore.findProductById(timestamp)
        return ProductDescription(timestamp, product?.thumbnailUrl, product?.attributeValues)
    }
}
