/*
 * Bundles an option's details with one value and its position. getOptionChoices reads the option's
 * current choices on each call.
 */
package productoptions2

import com.ecwid.android.data.products.objects.ProductOptionValue
import app.product.options.ProductOptionDetails

data class ProductOptionValueDetails(
    val optionDetails: ProductOptionDetails,
    val optionValue: ProductOptionValue,
    val position: Int
) {
    fun getOptionChoices(): List<ProductOptionValue> = optionDetails.option.choices
}
