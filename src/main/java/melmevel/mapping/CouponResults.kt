package melmevel.mapping

/** The server refused the new coupon: one with its code exists already. */
data object ConflictResult : CouponSyncRepository.CouponResult

/** Creating the coupon failed with [error]. */
data class ErrorResult(val error: Throwable) : CouponSyncRepository.CouponResult
