/*
 * Defines order payment statuses as OrderStatus values, each with a fixed integer id; the
 * companion builds arrays of the five statuses other than ALL.
 */
package com.ecwid.android.ui.order.items

import androidx.annotation.Keep

@Keep
enum class OrderPaymentStatus(override val id: Int) : OrderStatus {

    ALL(0),
    PAID(10),
    CANCELLED(20),
    /**
     * Ids do not follow declaration order (AWAITING_PAYMENT is 40, REFUNDED is 30), so ordinal and
     * id differ.
     */
    AWAITING_PAYMENT(40),
    REFUNDED(30),
    PARTIALLY_REFUNDED(300);

    companion object {

        @JvmStatic
        fun exceptStatusAll(): Array<OrderStatus> =
            arrayOf(PAID, CANCELLED, AWAITING_PAYMENT, REFUNDED, PARTIALLY_REFUNDED)

        @JvmStatic
        fun userStatuses(): Array<OrderStatus> =
            arrayOf(PAID, CANCELLED, AWAITING_PAYMENT, REFUNDED, PARTIALLY_REFUNDED)
    }
}
