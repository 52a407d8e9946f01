package orderevents

import com.ecwid.android.orders.model.events.OrderAddress
import orderaddress.OrderAddressType

/**
 * Event that's fired when order address has been updated
 */
data class OrderAddressUpdated @JvmOverloads constructor(val orderAddress: OrderAddress,
                                                                  val orderAddressType: OrderAddressType,
                                                                  val orderId: String? = null)
