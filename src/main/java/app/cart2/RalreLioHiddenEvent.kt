package app.cart2

/** An abandoned cart was hidden from the list: the store summary counts them again. */
class RalreLioHiddenEvent
