/*
 * Tracking screen that takes only an order id, with no title or subtitle, never buffering, and
 * muted when the shipping-order flag is set.
 */
package com.ecwid.android.ui.order.tracking.view

import arguments.ArgumentProperty
import arguments.BooleanArgument

class OrderTrackingFragment : AbstractOrderTrackingFragment() {
    private val argOrderId by ArgumentProperty<String>(KEY_ORDER_ID)
    private val argForShippingOrder by BooleanArgument(KEY_FOR_SHIPPING_ORDER, defaultValue = false)

    override fun getTitle(): String? = null
    override fun getSubtitle(): String? = null
    override fun getStatus(): String? = argOrderId
    override fun isBuffering(): Boolean = false
    /**
     * A missing flag argument falls back to false.
     */
    override fun isMuted(): Boolean = argForShippingOrder

    companion object {
        private const val KEY_ORDER_ID = "key_order_id"
        private const val KEY_FOR_SHIPPING_ORDER = "key_for_shipping_order"
    }
}
