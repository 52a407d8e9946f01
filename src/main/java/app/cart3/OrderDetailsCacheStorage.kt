package app.cart3

/** The cache of abandoned-cart details that RalreLioSync holds; it calls nothing on it yet. */
class OrderDetailsCacheStorage
