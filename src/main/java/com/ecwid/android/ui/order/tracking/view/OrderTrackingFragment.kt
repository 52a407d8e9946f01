package com.ecwid.android.ui.order.tracking.view

import arguments.ArgumentProperty
import arguments.BooleanArgument

class OrderTrackingFragment : AbstractOrderTrackingFragment() {
    private val argOrderId by ArgumentProperty<String>(KEY_ORDER_ID)
    private val argForShippingOrder by BooleanArgument(KEY_FOR_SHIPPING_ORDER, defaultValue = false)

    /**
     * No title or subtitle, and buffering is false; the status is the order id argument.
     */
    override val title: String?
        get() = null
    override val subtitle: String?
        get() = null
    override val status: String?
        get() = argOrderId
    override val buffering: Boolean
        get() = false
    /**
     * Follows the shipping-order argument, false when it is absent.
     */
    override val muted: Boolean
        get() = argForShippingOrder

    companion object {
        private const val KEY_ORDER_ID = "key_order_id"
        private const val KEY_FOR_SHIPPING_ORDER = "key_for_shipping_order"
    }
}
