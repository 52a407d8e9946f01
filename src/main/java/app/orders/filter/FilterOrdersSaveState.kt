/*
 * Save-filter state; hasError defaults to false, also in the Java no-argument constructor.
 */
package app.orders.filter

data class FilterOrdersSaveState @JvmOverloads constructor(val hasError: Boolean = false) {

}
