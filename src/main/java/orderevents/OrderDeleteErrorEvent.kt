package orderevents

/**
 * Event that's fired when deleting an order has failed.
 */
class OrderDeleteErrorEvent
