package app.product.options

import com.ecwid.android.data.products.objects.ProductOption

/**
 * Class to contain the necessary details about a ProductOption: the id of its product and its
 * position.
 */
data class ProductOptionDetails(
        val position: Int,
        val productId: Long,
        val option: ProductOption
) {
    /**
     * A productId of zero is treated as having no product id.
     */
    fun hasNoProductId() = productId == 0L
}
