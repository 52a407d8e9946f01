package app.product.events

import com.ecwid.android.data.products.objects.Product

/**
 * Aimed at notifying of the fact the product was copied successfully
 *
 * [originalProductId] - previously existed product id
 * [copiedProduct] - already copied product
 */
data class ProductCopied(val originalProductId: Long, val copiedProduct: Product)
