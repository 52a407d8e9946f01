package app.customers.editor

import com.ecwid.android.data.address.objects.Location

/**
 * Getter for the shipping address Location; paired with SetLocationLambda in EditorLocationHandlerRef.
 */
internal object ShippingAddressFieldLambda : (UiCustomer) -> Location {
  override fun invoke(value: UiCustomer): Location = value.shippingAddress
}
