package orderevents

/**
 * Event that's fired while the orders sync goes on, after each synced page.
 */
class OrdersSyncProgressEvent
