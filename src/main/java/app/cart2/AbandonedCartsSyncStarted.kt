package app.cart2

/** A sync of the abandoned carts started (posted by AbandonedCartSync). */
class AbandonedCartsSyncStarted
