/*
 * Returns a copy of the customer with notes replaced by the given string.
 */
package app.customers.editor

internal object SetStringFieldLambda : (UiCustomer, String) -> UiCustomer {
  override fun invoke(value1: UiCustomer, value2: String) = value1.copy(notes = value2)
}
