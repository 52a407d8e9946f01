package app.product.model

import app.format.FormatterRegistry
import app.pricing.ProductPriceUtils
import strings.R

/** A product's price with its bulk prices as one range: from the lowest bulk price up to the price. */
object PriceRangeFormatter {

    /** The range text, or the plain price where no bulk price has a value. */
    fun format(price: Double, wholesalePrices: List<WholesalePrice>): String {
        val formatter = FormatterRegistry.currencyFormatter
        val lowest = wholesalePrices.mapNotNull { it.price }.minOrNull() ?: return formatter.apply(price)
        return ProductPriceUtils.getResources()
            .getFormattedString(R.string.product_details_price_range, formatter.apply(lowest), formatter.apply(price))
    }
}
