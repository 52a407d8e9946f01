/*
 * Holds the direction screen's state, and its defaults mean no person, no coordinates, no local
 * shipping and a hidden bottom sheet.
 */
package applist

import com.ecwid.android.data.orders.objects.PersonInfo
import com.ecwid.android.ui.order.MapCoordinates

internal data class OrderDirectionViewState(
    val shippingPersonInfo: PersonInfo? = null,
    val isLocalShipping: Boolean = false,
    val destCoordinates: MapCoordinates? = null,
    val isShowBottomSheetBehavior: Boolean = false
)
