package app.product.events

import com.ecwid.android.data.products.objects.Product

/**
 * Aimed at notifying of the error syncing product
 *
 * [originalProductId] - previously existed product id
 * [copiedProduct] - product that failed during syncing
 */
data class ProductSyncError(val originalProductId: Long, val copiedProduct: Product)
