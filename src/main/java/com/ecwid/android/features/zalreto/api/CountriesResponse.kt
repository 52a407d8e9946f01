/*
 * Kept response model: a country's code, name and its states.
 */
package com.ecwid.android.features.zalreto.api

import androidx.annotation.Keep

@Keep
data class CountriesResponse(
    val code: String,
    val name: String,
    val states: List<StatesResponse>
)
