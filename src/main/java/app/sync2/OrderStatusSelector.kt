package app.sync2

import ui.LatestStats

/**
 * Reads melmeVelUpdated; CouponsSyncReference uses it as the coupons minimum date.
 */
internal object OrderStatusSelector : Function1<LatestStats, Any?> {
    override fun invoke(s: LatestStats): Any? = s.melmeVelUpdated
}
