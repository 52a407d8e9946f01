/*
 * Models subscription status, plus an optional subscription with start date, expiration date and
 * status; all fields default to null.
 */
package com.ecwid.android.data.applicationstatus.api.network

import androidx.annotation.Keep
import java.util.Date

@Keep
data class ApplicationStatusResponse(
  val subscriptionStatus: String? = null,
  val subscription: Subscription? = null
) {

  @Keep
  data class Subscription(
    val startDate: Date? = null,
    val expirationDate: Date? = null,
    val status: String? = null
  )
}
