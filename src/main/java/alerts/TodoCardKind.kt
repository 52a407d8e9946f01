/*
 * Names the to-do card kinds for carts, stock and order states.
 */
package alerts

enum class TodoCardKind {
    ABANDONED_CARTS,
    PRODUCTS_LOW_STOCK,
    ORDERS_NOT_PAID_NOT_SHIPPED,
    ORDERS_PAID_NOT_SHIPPED,
    ORDERS_SHIPPED_NOT_PAID,
    ORDERS_FULFILLMENT_IN_PROGRESS,
    ORDERS_FOR_PICKUP
}
