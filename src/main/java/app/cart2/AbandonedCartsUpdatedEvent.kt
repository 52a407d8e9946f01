package app.cart2

/** The stored abandoned carts changed: screens that show them read them again. */
class AbandonedCartsUpdatedEvent
