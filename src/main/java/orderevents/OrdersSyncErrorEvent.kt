package orderevents

/**
 * Event that's fired when the orders sync has failed.
 */
class OrdersSyncErrorEvent
