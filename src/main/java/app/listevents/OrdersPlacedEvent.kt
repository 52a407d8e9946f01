package app.listevents

/**
 * Event that's fired when the store's orders list shows placed orders.
 */
class OrdersPlacedEvent
