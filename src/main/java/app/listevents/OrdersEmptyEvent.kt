package app.listevents

/**
 * Event that's fired when the store has no orders to list.
 */
class OrdersEmptyEvent
