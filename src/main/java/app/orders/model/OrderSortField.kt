/*
 * The fields that an order list can be sorted by.
 */
package app.orders.model

enum class OrderSortField {
    DATE,
    DELIVERY_DATE,
    TOTAL
}
