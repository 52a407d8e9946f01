/*
 * Fields for creating a product; name, options and isShippingRequired are non-null, and
 * translations and options use untyped collections.
 */
package app.product.model

data class ProductCreationData(
    val name: String,
    val nameTranslated: LinkedHashMap<*, *>?,
    val price: Double?,
    val upc: String?,
    val categoryIds: List<Long>?,
    val options: ArrayList<*>,
    val isShippingRequired: Boolean,
    val unlimited: Boolean?,
    val quantity: Long?
)
