/*
 * Maps a coupon state to a copy with zero in the count position.
 */
package app.orders.filter

internal object PagingStateMapper : (FilterOrdersCouponState) -> FilterOrdersCouponState {
    override fun invoke(state: FilterOrdersCouponState): FilterOrdersCouponState {
        return FilterOrdersCouponState.copy(state, 0, 3)
    }
}
