/*
 * Changes only the bottom-sheet flag, which is shown when local shipping is set and isLocalOnly is
 * false, so a true isLocalOnly always hides it.
 */
package applist

internal class LocalShippingToggle(val isLocalOnly: Boolean) :
    (OrderDirectionViewState) -> OrderDirectionViewState {

    override fun invoke(state: OrderDirectionViewState): OrderDirectionViewState =
        state.copy(
            isShowBottomSheetBehavior = !isLocalOnly && state.isLocalShipping
        )
}
