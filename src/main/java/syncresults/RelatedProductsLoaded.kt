/*
 * Pairs a product id with the list of related Product objects loaded for it.
 */
package syncresults

import com.ecwid.android.data.products.objects.Product

data class RelatedProductsLoaded(val productId: Long, val relatedProducts: List<Product>)
