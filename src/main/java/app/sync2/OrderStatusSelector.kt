/*
 * Picks the discountCouponsUpdated date from LatestStats, which serves as the coupons sync minimum
 * date.
 */
package app.sync2

import java.util.Date

import ui.LatestStats

internal object OrderStatusSelector : Function1<LatestStats, Date> {
    override fun invoke(s: LatestStats): Date = s.discountCouponsUpdated
}
