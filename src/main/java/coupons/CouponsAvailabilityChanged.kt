package coupons

/** The coupons feature's availability event under the name that its poster (FeatureFlags) gives it; the coupon list subscribes to it. */
typealias CouponsAvailabilityChanged = availability.CouponsFeatureAvailabilityChanged
