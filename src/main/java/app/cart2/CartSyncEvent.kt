package app.cart2

/** A change of the abandoned carts that AbandonedCartSync posts to the screens that show them. */
interface CartSyncEvent
