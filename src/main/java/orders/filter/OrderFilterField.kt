/*
 * Lists three order fields: shipping method, payment method and carrier.
 */
package orders.filter

enum class OrderFilterField {
    SHIPPING_METHOD, PAYMENT_METHOD, CARRIER_FIELD
}
