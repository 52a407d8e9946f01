package app.cart3

/** The cache of abandoned-cart details that AbandonedCartSync holds; it calls nothing on it yet. */
class OrderDetailsCacheStorage
