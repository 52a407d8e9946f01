/*
 * Two kinds of order status: payment status and fulfillment status.
 */
package orderstatus

enum class StatusType {
    PAYMENT_STATUS, FULFILLMENT_STATUS
}
