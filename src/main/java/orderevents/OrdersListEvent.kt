package orderevents

/**
 * The orders list has orders to show: the orders screen puts the list back in place of its empty stub.
 */
class OrdersListEvent
