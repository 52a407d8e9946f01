package app.listevents

/** The orders list has orders to show (posted by the list under this name): the orders screen's OrdersListEvent. */
typealias OrdersEmptyEvent = orderevents.OrdersListEvent
