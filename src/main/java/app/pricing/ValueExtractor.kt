/*
 * A function object that returns an option's value; the companion keeps one shared instance.
 */
package app.pricing

import app.combinations.ProductVariationOption

private class ValueExtractor : (ProductVariationOption) -> String {
    companion object {
        val instance = ValueExtractor()
    }

    override fun invoke(option: ProductVariationOption) = option.value
}
