/*
 * Returns a copy of the customer whose shipping address is replaced by the given Location.
 */
package app.customers.editor

import com.ecwid.android.data.address.objects.Location

internal object SetLocationLambda : (UiCustomer, Location) -> UiCustomer {
  override fun invoke(value1: UiCustomer, value2: Location) = value1.copy(shippingAddress = value2)
}
