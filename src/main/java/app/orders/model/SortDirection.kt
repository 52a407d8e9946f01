/*
 * Sort order, either ascending or descending, for order lists.
 */
package app.orders.model

enum class SortDirection {
    ASCENDING,
    DESCENDING
}
