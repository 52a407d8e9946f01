/*
 * Builds a new OrderDirectionViewState from fresh shipping data, and one flag sets both local
 * shipping and the bottom sheet.
 */
package applist

import com.ecwid.android.data.orders.objects.PersonInfo
import com.ecwid.android.ui.order.MapCoordinates

internal class CoordinatesUpdater(
    private val personInfo: PersonInfo,
    private val coordinates: MapCoordinates?,
    private val isShowBottomSheet: Boolean
) : (OrderDirectionViewState) -> OrderDirectionViewState {

    /**
     * Null coordinates keep the previous ones: if the state holds A and coordinates is null, the
     * result still holds A.
     */
    override fun invoke(state: OrderDirectionViewState): OrderDirectionViewState =
        OrderDirectionViewState(
            shippingPersonInfo = personInfo,
            isLocalShipping = isShowBottomSheet,
            destCoordinates = coordinates ?: state.destCoordinates,
            isShowBottomSheetBehavior = isShowBottomSheet
        )
}
