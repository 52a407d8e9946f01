/*
 * Wraps a list of customer groups in a value type with structural equality.
 */
package customers

data class CustomerGroups(val groups: List<CustomerGroup>)
