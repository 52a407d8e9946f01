/*
 * Returns a copy of the customer with taxes set to the given flag.
 */
package app.customers.editor

internal object SetBooleanFieldLambda : (UiCustomer, Boolean) -> UiCustomer {
  override fun invoke(value1: UiCustomer, value2: Boolean) = value1.copy(taxes = value2)
}
