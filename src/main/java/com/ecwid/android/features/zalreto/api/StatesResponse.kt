/*
 * Kept response model for one state's code and name, nested in CountriesResponse.
 */
package com.ecwid.android.features.zalreto.api

import androidx.annotation.Keep

@Keep
data class StatesResponse(
    val code: String,
    val name: String
)
