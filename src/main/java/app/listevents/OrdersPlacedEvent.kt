package app.listevents

/** The placed orders list is empty (posted by the list under this name): the orders screen's OrdersListStubEvent. */
typealias OrdersPlacedEvent = orderevents.OrdersListStubEvent
