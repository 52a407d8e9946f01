/*
 * Parcelable mode for the tracking screen: Existing carries an order id, New a tracking number
 * defaulting to empty.
 */
package com.ecwid.android.ui.order.tracking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class OrderTrackingMode : Parcelable {
    @Parcelize
    data class Existing(
        val orderId: String
    ) : OrderTrackingMode()

    @Parcelize
    data class New(
        val trackingNumber: String = ""
    ) : OrderTrackingMode()
}
