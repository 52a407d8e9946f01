package orderevents

import orderaddress.OrderAddressType

/**
 * Event that's fired when order address is deleted
 */
data class OrderAddressDeleted @JvmOverloads constructor(val orderAddressType: OrderAddressType,
                                                                  val orderId: String? = null)
