package coupons

/** Posted on the event bus when the store's discount coupons feature is switched on or off. */
data class CouponsAvailabilityChanged(val isAvailable: Boolean)
