/*
 * Selects which order date a date filter works on.
 */
package app.orders.filter

public enum class FilterOrdersMode {
    CREATE,
    DELIVERY,
}
