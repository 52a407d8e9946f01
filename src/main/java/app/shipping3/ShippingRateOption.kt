/*
 * Lists the shipping rate options and maps each one to a title string resource. The same map gives
 * each option's display position, and two fixed sets mark the per-item and fixed-rate-only
 * options.
 */
package app.shipping3

import resources.StringResources
import java.util.EnumMap

/**
 * Available options for shipping rate
 */
enum class ShippingRateOption {
    GLOBAL_RATES,
    FREE_SHIPPING,
    FIXED_RATE_PER_ITEM;

    companion object {
        const val FREE_SHIPPING_RATE_PER_ITEM = 0.0

        @JvmStatic
        fun createTitleMap(): EnumMap<ShippingRateOption, Int> {
            return EnumMap<ShippingRateOption, Int>(ShippingRateOption::class.java)
                .apply {
                    this.putAll(
                        arrayOf(
                            ShippingRateOption.GLOBAL_RATES to StringResources.product_shipping_global_rates,
                            ShippingRateOption.FREE_SHIPPING to StringResources.product_shipping_rates_options_free_shipping_title,
                            ShippingRateOption.FIXED_RATE_PER_ITEM to StringResources.product_shipping_rates_options_fixed_rate_per_item_title,
                        )
                    )
                }
        }

        private val ratesPerItem = arrayOf(FIXED_RATE_PER_ITEM)

        private val fixedShippingRateOnly = arrayOf(
            FIXED_RATE_PER_ITEM,
            FREE_SHIPPING
        )
    }

    /**
     * The index follows EnumMap key order, which is declaration order, so GLOBAL_RATES is 0 and
     * FIXED_RATE_PER_ITEM is 2; a new map is built on each read.
     */
    val optionPosition get() = createTitleMap().keys.toList().indexOf(this)

    val isRatePerItem get() = ShippingRateOption.ratesPerItem.contains(this)

    /**
     * True only for FIXED_RATE_PER_ITEM and FREE_SHIPPING.
     */
    val isFixedShippingRateOnly get() = fixedShippingRateOnly.contains(this)
}
