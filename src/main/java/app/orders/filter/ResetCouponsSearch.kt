package app.orders.filter

/** Reduces the coupon list's state to one without a search; the other values stay. */
object ResetCouponsSearch : (FilterOrdersCouponState) -> FilterOrdersCouponState {
    override fun invoke(state: FilterOrdersCouponState): FilterOrdersCouponState =
        FilterOrdersCouponState.copy(state, state.selectedCount, 1 or 8)
}
