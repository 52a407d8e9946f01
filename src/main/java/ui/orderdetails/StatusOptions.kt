package ui.orderdetails

/** What the order details offer for the order's shipping label: its details, paying for it, or nothing. */
enum class StatusOptions {
    DETAILS,
    PAYMENT,
    NOT_AVAILABLE
}
