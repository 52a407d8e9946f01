/*
 * Sealed set of Action2 subtypes, each standing for one screen to open and carrying only the data
 * that screen needs. Because the class is sealed, a `when` over it can be exhaustive, so a new
 * variant must be handled at every such `when`.
 */
package order.editor

import com.ecwid.android.orders.model.events.OrderAddress
import app.orders.mapping.OrderItem

internal sealed class OpenScreenAction : Action2() {
    /**
     * The two objects carry no data, so each is a single shared instance compared by identity.
     */
    object OpenBlankScreen : OpenScreenAction()

    object OpenEmptyScreen : OpenScreenAction()

    /**
     * Only trackingNumber is required; orderId and shippingMethod may be null.
     */
    data class OpenTrackingNumber(
        val orderId: String?,
        val shippingMethod: String?,
        val trackingNumber: String,
    ) : OpenScreenAction()

    data class OpenShippingAddress(val shippingAddress: OrderAddress) : OpenScreenAction()

    data class OpenBillingAddress(val billingAddress: OrderAddress) : OpenScreenAction()

    /**
     * productId is always set, while variationId may be null.
     */
    data class OpenOrderItemCreationScreen(
        val productId: Long,
        val variationId: Long?,
    ) : OpenScreenAction()

    data class OpenOrderItemEditingScreen(val orderItem: OrderItem) : OpenScreenAction()

    data class OpenCustomerSelectionScreen(val sourceAnalyticsScreenName: String?) : OpenScreenAction()

    data class OpenCustomerDetailsScreen(val customerId: Long) : OpenScreenAction()

    data class OpenAddressMap(val address: String) : OpenScreenAction()

    data class OpenOrderDetails(val orderId: String) : OpenScreenAction()
}
