/*
 * Holds the order editor's UI flags: coordinates for each address, loading and recalculating
 * state, tax input, button enablement and section expansion, which reducers change only through
 * copy.
 */
package order.editor

import com.ecwid.android.ui.order.MapCoordinates

data class ViewState(
    val billingAddressCoordinates: MapCoordinates? = null,
    val shippingAddressCoordinates: MapCoordinates? = null,

    val isLoading: Boolean = false,
    val isRecalculating: Boolean = false,
    val isTaxInputVisible: Boolean = true,
    val isCreateSaveButtonEnabled: Boolean = true,
    val taxesTapped: Boolean = false,

    val isShippingExpanded: Boolean = false,
    val isPaymentExpanded: Boolean = false,
    val areViewsExpandable: Boolean = true
)
