/*
 * Holds one variation of a product as an immutable value: its image, SKU, stock, prices, wholesale
 * tiers, weight, shipping flag, attributes and the option name/value pairs it carries.
 */
package app.combinations

import app.product.model.WholesalePrice
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductAttribute
import com.ecwid.android.data.products.objects.images.ImageReference

data class ProductVariation(
    val variationId: Long,
    val variationImage: ImageReference,
    val sku: String?,
    val options: List<ProductVariationOption>,
    val quantity: Long?,
    val warningLimit: Long?,
    val unlimited: Boolean?,
    val price: Double?,
    val wholesalePrices: List<WholesalePrice>,
    val weight: Double?,
    val isShippingRequired: Boolean?,
    val orderInList: Long,
    val attributes: List<ProductAttribute>,
    val compareToPrice: Double?,
    val lowestPrice: Double?,
    val costPrice: Double?,
    val outOfStockBehaviour: Product.PreorderMode?
) {
    /**
     * Empty is a bare nested marker object with no fields; it is not an instance of
     * ProductVariation.
     */
    object Empty
}
