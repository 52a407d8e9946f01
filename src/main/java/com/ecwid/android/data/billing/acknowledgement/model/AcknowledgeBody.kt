package com.ecwid.android.data.billing.acknowledgement.model

import app.billing2.SubscriptionInfo

/** The body of an acknowledge request: the purchase that the server is to acknowledge. */
data class AcknowledgeBody(
    val purchaseToken: String,
    val subscriptionId: String,
    val packageName: String,
    val subscriptionPeriod: SubscriptionInfo.SubscriptionPeriod,
) {
    constructor(subscriptionInfo: SubscriptionInfo) : this(
        subscriptionInfo.purchaseToken,
        subscriptionInfo.subscriptionId,
        subscriptionInfo.packageName,
        subscriptionInfo.subscriptionPeriod,
    )
}
