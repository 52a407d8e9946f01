package app.product.events

import com.ecwid.android.data.products.objects.Product

/**
 * Aimed at notifying of the error copying product variations
 *
 * [originalProductId] - previously existed product id
 * [copiedProduct] - copied product
 */
data class VariationCopyError(val originalProductId: Long, val copiedProduct: Product)
