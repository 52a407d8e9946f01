package app.product

/** What the gift card value editor takes from its Koin scope; it reads nothing from it yet. */
class GiftCardValueDependency
