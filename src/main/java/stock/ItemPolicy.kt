package stock

import app.analytics.Analytics2
import app.product.model.OptionType

/** Analytics of a product's options: an option was saved with its type. */
class ItemPolicy(private val analytics: Analytics2) {

    fun handleType(type: OptionType) {
        analytics.trackGlobalEvent("product_option_saved", "option_type" to type.apiName())
    }

    fun openType(type: OptionType) = handleType(type)
}
