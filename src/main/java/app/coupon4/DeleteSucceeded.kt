package app.coupon4

/** The coupon with this id was deleted on the server and in the store. */
data class DeleteSucceeded(
    val couponId: Long,
)
