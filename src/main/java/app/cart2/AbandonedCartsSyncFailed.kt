package app.cart2

/** A sync of the abandoned carts failed (posted by AbandonedCartSync). */
class AbandonedCartsSyncFailed
