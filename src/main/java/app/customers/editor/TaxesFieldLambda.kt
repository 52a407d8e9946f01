package app.customers.editor

/**
 * Getter for the taxes flag; SetBooleanFieldLambda writes the same field.
 */
internal object TaxesFieldLambda : (UiCustomer) -> Boolean {
  override fun invoke(value: UiCustomer): Boolean = value.taxes
}
