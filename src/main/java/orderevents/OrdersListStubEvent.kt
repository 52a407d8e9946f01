package orderevents

/**
 * The orders list is empty: the orders screen shows its stub in place of the list.
 */
class OrdersListStubEvent
