package app.cart2

/** The abandoned cart [cartId] was hidden from the list: the store summary counts them again. */
data class AbandonedCartHiddenEvent(val cartId: String) : CartSyncEvent
