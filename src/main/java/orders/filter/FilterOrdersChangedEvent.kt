package orders.filter

/**
 * Event that's fired when the saved orders filters have changed.
 */
class FilterOrdersChangedEvent
