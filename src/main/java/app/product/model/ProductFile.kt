/*
 * Describes a product file; every field defaults to zero, empty or null.
 */
package app.product.model

data class ProductFile(
    @JvmField val id: Long = 0,
    @JvmField val name: String = "",
    val description: String? = null,
    val size: Long = 0,
    @JvmField val adminUrl: String = ""
)
