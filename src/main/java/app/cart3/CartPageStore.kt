package app.cart3

/** The store of loaded abandoned-cart pages that AbandonedCartSync holds; it calls nothing on it yet. */
class CartPageStore
