package app.customers.editor

/**
 * Getter for the shipping address Location, returned as Any? like the other getters.
 */
internal object ShippingAddressFieldLambda : (UiCustomer) -> Any? {
  override fun invoke(value: UiCustomer): Any? = value.shippingAddress
}
