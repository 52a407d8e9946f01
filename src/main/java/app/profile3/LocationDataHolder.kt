package app.profile3

import java.util.Locale

/**
 * The countries and the currency of each, keyed by ISO 3166 country code, as the platform knows
 * them: English names, and each currency's ISO code, symbol (as the prefix) and minor digits.
 */
internal object LocationDataHolder {

    val countries: List<Pair<String, Country>> by lazy {
        Locale.getISOCountries().map { code -> code to Country(code, Locale("", code).getDisplayCountry(Locale.ENGLISH)) }
    }

    /** The currency of each country that has one. */
    val states: List<Pair<String, Currency>> by lazy {
        Locale.getISOCountries().mapNotNull { code -> currencyOf(code)?.let { code to it } }
    }

    val counties: List<Pair<String, Currency>>
        get() = states

    fun currencyOf(countryCode: String): Currency? {
        val currency = try {
            java.util.Currency.getInstance(Locale("", countryCode))
        } catch (e: IllegalArgumentException) {
            null
        } ?: return null
        return Currency(
            countryCode = countryCode,
            currencyCode = currency.currencyCode,
            currencyName = currency.getDisplayName(Locale.ENGLISH),
            prefix = currency.getSymbol(Locale.US),
            suffix = "",
            decimalPlaces = currency.defaultFractionDigits.coerceAtLeast(0)
        )
    }
}
