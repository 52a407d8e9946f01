package contacts2

import com.ecwid.android.data.orders.api.network.OrdersResponse

/**
 * Orders a customer's shipping addresses so that the default one comes last, where the customer's details take it
 * from; an address without the flag counts as not default.
 */
class ShippingAddressComparator<T : OrdersResponse.PersonInfo> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(a.defaultAddress ?: false, b.defaultAddress ?: false)
}
