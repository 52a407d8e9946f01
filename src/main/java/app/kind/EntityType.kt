/*
 * Three entity kinds: customer, discount coupon and UNDEFINED.
 */
package app.kind

enum class EntityType {
    CUSTOMER,
    DISCOUNT_COUPON,
    UNDEFINED,
}
