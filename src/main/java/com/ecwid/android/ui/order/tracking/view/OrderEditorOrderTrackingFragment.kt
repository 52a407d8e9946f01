package com.ecwid.android.ui.order.tracking.view

import arguments.ArgumentProperty

class OrderEditorOrderTrackingFragment : AbstractOrderTrackingFragment() {
    private val argOrderId by ArgumentProperty<String>(KEY_ORDER_ID)
    private val argShippingMethod by ArgumentProperty<String>(KEY_SHIPPING_METHOD)
    private val argTrackingNumber by ArgumentProperty<String>(KEY_ORDER_TRACKING_NUMBER)

    /**
     * Title and subtitle come from the tracking number and shipping method arguments.
     */
    override val title: String?
        get() = argTrackingNumber
    override val subtitle: String?
        get() = argShippingMethod
    override val status: String?
        get() = argOrderId
    /**
     * This screen always reports muted as false and buffering as true.
     */
    override val muted: Boolean
        get() = false
    override val buffering: Boolean
        get() = true

    companion object {
        private const val KEY_ORDER_ID = "key_order_id"
        private const val KEY_SHIPPING_METHOD = "key_shipping_method"
        private const val KEY_ORDER_TRACKING_NUMBER = "key_order_tracking_number"
    }
}
