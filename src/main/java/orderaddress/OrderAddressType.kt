package orderaddress

/**
 * Which of an order's two addresses a screen edits.
 */
enum class OrderAddressType {
    BILLING,
    SHIPPING
}
