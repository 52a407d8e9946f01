package app.cart2

/** A sync of the abandoned carts finished: screens that show their summary read it again. */
class AbandonedCartSyncCompleteEvent : CartSyncEvent
