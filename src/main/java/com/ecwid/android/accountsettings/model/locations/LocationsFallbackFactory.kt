package com.ecwid.android.accountsettings.model.locations

import app.profile3.Country
import app.profile3.Currency
import app.profile3.Region
import java.util.Locale

/**
 * The lists used while the synced ones hold no entry for a code: the countries and the currency of each as the
 * platform knows them (English names; each currency's ISO code, symbol as the prefix and minor digits). The
 * platform has no region lists, so no country has fallback regions.
 */
object LocationsFallbackFactory {

    fun loadDeprecatedCounties(): Map<String, Country> =
        Locale.getISOCountries().associateWith { code -> Country(code, Locale("", code).getDisplayCountry(Locale.ENGLISH)) }

    fun loadDeprecatedStates(): Map<String, Map<String, Region>> = emptyMap()

    fun loadDeprecatedCurrencies(): Map<String, Currency> =
        Locale.getISOCountries().mapNotNull { code -> currencyOf(code)?.let { code to it } }.toMap()

    private fun currencyOf(countryCode: String): Currency? {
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
