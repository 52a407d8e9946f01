package app.couponscreens

/** The coupon screens, and the events by which they learn that a coupon changed or is being loaded. */
object CouponScreens {

    /** The screen that saved or loads a coupon; its logs and events name it. */
    enum class CouponScreen {
        LIST,
        OVERVIEW,
    }

    /** The coupon with this id was changed. */
    data class CouponUpdated(val couponId: Long)

    /** The first of overlapping loads of this coupon started on that screen. */
    data class CouponsLoadStarted(val couponId: Long, val screen: CouponScreen)

    /** The last of overlapping loads of this coupon ended. */
    data class CouponsLoadFinished(val couponId: Long, val screen: CouponScreen)
}
