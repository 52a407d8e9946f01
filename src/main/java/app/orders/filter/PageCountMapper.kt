/*
 * Maps a coupon state to a copy carrying the view model's loaded coupon count, read at each call.
 */
package app.orders.filter

internal class PageCountMapper(
    private val viewModel: CouponsViewModel
) : (FilterOrdersCouponState) -> FilterOrdersCouponState {
    override fun invoke(state: FilterOrdersCouponState): FilterOrdersCouponState {
        return FilterOrdersCouponState.copy(state, viewModel.loadedCoupons.size, 3)
    }
}
