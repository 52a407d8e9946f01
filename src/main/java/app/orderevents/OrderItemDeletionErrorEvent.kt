package app.orderevents

/**
 * Event that's fired when removing an order's last item has failed.
 */
class OrderItemDeletionErrorEvent
