package app.orders.filter

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Selects every coupon that the current search finds: the coupon filter's "select all", run in the
 * view model's scope. [completion] is the launching coroutine's, unused here.
 */
class CouponsSelectionCoroutine(
    private val viewModel: CouponsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InitialCouponsLoader(viewModel).load()
    }
}

/** The coupon filter's state once the selection changed: its count is the number of coupons now selected. */
class CouponsSelectionStateUpdate(private val viewModel: CouponsViewModel) : (FilterOrdersCouponState) -> FilterOrdersCouponState {
    override fun invoke(state: FilterOrdersCouponState): FilterOrdersCouponState =
        FilterOrdersCouponState.copy(state, viewModel.loadedCoupons.size, 7)
}
