/*
 * Tracking screen for the order editor, fed entirely from fragment arguments: order id as status,
 * shipping method as subtitle, tracking number as title, never muted and always buffering.
 */
package com.ecwid.android.ui.order.tracking.view

import arguments.ArgumentProperty

class OrderEditorOrderTrackingFragment : AbstractOrderTrackingFragment() {
    private val argOrderId by ArgumentProperty<String>(KEY_ORDER_ID)
    private val argShippingMethod by ArgumentProperty<String>(KEY_SHIPPING_METHOD)
    private val argTrackingNumber by ArgumentProperty<String>(KEY_ORDER_TRACKING_NUMBER)

    /**
     * The title is only posted in a FulfillmentEvent when the order id argument is absent.
     */
    override fun getTitle(): String? = argTrackingNumber
    override fun getSubtitle(): String? = argShippingMethod
    override fun getStatus(): String? = argOrderId
    override fun isMuted(): Boolean = false
    override fun isBuffering(): Boolean = true

    companion object {
        private const val KEY_ORDER_ID = "key_order_id"
        private const val KEY_SHIPPING_METHOD = "key_shipping_method"
        private const val KEY_ORDER_TRACKING_NUMBER = "key_order_tracking_number"
    }
}
