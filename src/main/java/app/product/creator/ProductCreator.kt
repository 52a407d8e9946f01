package app.product.creator

import app.product.model.ProductCreationData

/** Builds what is sent to create a product from the creation form's values. */
interface ProductCreator {
    fun prepare(
        name: String,
        nameTranslated: Map<String, String>?,
        price: Double?,
        upc: String?,
        categoryIds: List<Long>?,
        options: ArrayList<Any?>,
        isShippingRequired: Boolean,
        unlimited: Boolean?,
        quantity: Long?,
    ): ProductCreationData =
        ProductCreationData(name, nameTranslated?.let { LinkedHashMap(it) }, price, upc, categoryIds, options, isShippingRequired, unlimited, quantity)
}

class ProductCreatorImpl : ProductCreator

/** Where the product creation screen finds its creators. */
object ProductServiceProvider
