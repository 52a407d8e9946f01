/*
 * Kept response model of a country's currency formatting, where decimal places arrive as a String.
 */
package com.ecwid.android.features.zalreto.api

import androidx.annotation.Keep

@Keep
data class CurrenciesResponse(
    val countryCode: String,
    val currencyCode: String,
    val currencyName: String,
    val prefix: String,
    val suffix: String,
    val decimalPlaces: String
)
