package availability

/** Posted (sticky) when the store's plan starts or stops offering discount coupons. */
class CouponsFeatureAvailabilityChanged(@JvmField val available: Boolean)
