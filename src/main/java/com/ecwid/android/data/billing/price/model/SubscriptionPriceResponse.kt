package com.ecwid.android.data.billing.price.model

/** The server's answer to subscriptionPriceInfo: the charge in micros of [currencyCode]. */
data class SubscriptionPriceResponse(
    val amountMicros: Long,
    val currencyCode: String? = null,
)
