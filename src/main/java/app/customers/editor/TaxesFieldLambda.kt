package app.customers.editor

/**
 * Getter for the taxes flag, returned as Any? like the other getters.
 */
internal object TaxesFieldLambda : (UiCustomer) -> Any? {
  override fun invoke(value: UiCustomer): Any? = value.taxes
}
