package ordersync

/** Where an orders sync left an order list: new orders in it, nothing new, a failure, or no orders at all. */
enum class ChatState {
    ORDERS,
    NONE,
    ERROR,
    EMPTY,
}
