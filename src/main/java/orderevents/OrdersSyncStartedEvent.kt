package orderevents

/**
 * Event that's fired when the orders sync starts.
 */
class OrdersSyncStartedEvent
