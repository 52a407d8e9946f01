package app.coupon4

/** Deleting the coupon with this id failed with [error]. */
data class DeleteFailed(
    val couponId: Long,
    val error: Throwable,
)
