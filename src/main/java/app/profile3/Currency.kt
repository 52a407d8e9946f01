/*
 * Describes a currency by code, name, symbol and decimal places, and builds a default and a ruble
 * instance once each, on first use.
 */
package app.profile3

data class Currency(
    val countryCode: String,
    val currencyCode: String,
    @JvmField val currencyName: String,
    @JvmField val prefix: String,
    @JvmField val suffix: String,
    val decimalPlaces: Int
) {
    companion object {

        /**
         * Shares the US instance; it is read only on first use, after US_LAZY is set up.
         */
        private val USD_LAZY = lazy { US_LAZY.value }
        private val US_LAZY = lazy { Currency("US", "USD", "U.S. Dollar", "$", "", 2) }
        private val RUB_LAZY = lazy { Currency("RU", "RUB", "Russian Ruble", "", "₽", 2) }

        fun getDefault(): Currency = USD_LAZY.value

        @get:JvmName("defaultCurrency")
        val default: Currency
            get() = getDefault()

        val RUB: Lazy<Currency>
            get() = RUB_LAZY

    }
}
