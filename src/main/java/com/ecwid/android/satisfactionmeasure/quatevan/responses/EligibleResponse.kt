/*
 * Holds the "eligible" flag parsed from an eligibility JSON response.
 */
package com.ecwid.android.satisfactionmeasure.quatevan.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class EligibleResponse(@field:b_2("eligible") val eligible: Boolean)
