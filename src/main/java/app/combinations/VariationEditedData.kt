/*
 * Carries the editable fields of a variation, each defaulting to null, so a value built with no
 * arguments holds no edits.
 */
package app.combinations

import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductAttribute

data class VariationEditedData(
    val sku: String? = null,
    val price: Double? = null,
    val unlimited: Boolean? = null,
    val quantity: Long? = null,
    val warningLimit: Long? = null,
    val weight: Double? = null,
    val isShippingRequired: Boolean? = null,
    val attributes: List<ProductAttribute>? = null,
    val compareToPrice: Double? = null,
    val lowestPrice: Double? = null,
    val costPrice: Double? = null,
    val outOfStockBehaviour: Product.PreorderMode? = null
) {
    companion object {
        /**
         * A shared instance with every field null; data-class equality makes any all-null instance
         * equal to it.
         */
        val empty = VariationEditedData()
    }
}
