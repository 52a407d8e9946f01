/*
 * Enumerates the ways the orders list can be filtered or searched.
 */
package app.orders.list2

enum class OrdersFilterType {
    PLACED,
    SEARCH,
    FILTER,
    NOT_PAID_NOT_SHIPPED,
    PAID_NOT_SHIPPED,
    SHIPPED_NOT_PAID,
    FULFILLMENT_IN_PROGRESS,
    FOR_PICKUP,
    FOR_SCHEDULED,
    FOR_PENDING
}
