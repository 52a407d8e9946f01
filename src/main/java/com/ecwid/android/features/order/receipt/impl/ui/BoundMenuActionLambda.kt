/*
 * Reducer that puts the order from the given details into receipt-sharing state, or null when the
 * details are absent.
 */
package com.ecwid.android.features.order.receipt.impl.ui

import orderevents.OrderDetails

internal class BoundMenuActionLambda(private val orderDetails: OrderDetails?) :
    (ShareReceiptState) -> ShareReceiptState {

    override fun invoke(state: ShareReceiptState): ShareReceiptState =
        state.copy(order = orderDetails?.order)
}
