package com.ecwid.android.accountsettings.model.locations

import app.profile3.Country
import app.profile3.Currency

/**
 * Countries whose ISO 3166 codes have been withdrawn, with the currencies they had, for stores
 * that still carry such a code.
 */
object LocationsFallbackFactory {

    private val withdrawn = listOf(
        Currency("AN", "ANG", "Netherlands Antillean Guilder", "NAf.", "", 2) to "Netherlands Antilles",
        Currency("CS", "CSD", "Serbian Dinar", "", " din.", 2) to "Serbia and Montenegro",
        Currency("YU", "YUM", "Yugoslavian New Dinar", "", " din.", 2) to "Yugoslavia",
        Currency("TP", "TPE", "Timorese Escudo", "", " Esc", 0) to "East Timor",
        Currency("ZR", "ZRN", "Zairean New Zaire", "", " NZ", 2) to "Zaire",
    )

    fun loadDeprecatedCounties(): Map<String, Country> =
        withdrawn.associate { (currency, name) -> currency.countryCode to Country(currency.countryCode, name) }

    fun loadDeprecatedStates(): Map<String, Currency> =
        withdrawn.associate { (currency, _) -> currency.countryCode to currency }

    fun loadDeprecatedCurrencies(): Map<String, Currency> = loadDeprecatedStates()
}
