/*
 * Pairs a UPC string with its matched product and variation id, both nullable.
 */
package app.product.model

import com.ecwid.android.data.products.objects.Product

data class ProductDetailsByUpc(
    val productUpc: String,
    val product: Product?,
    val variationId: Long?
)
