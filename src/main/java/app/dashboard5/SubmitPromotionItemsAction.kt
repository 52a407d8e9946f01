/*
 * Opens an order's details screen and, when shipment tracking is enabled, the tracking screen
 * after it, all in one navigation chain.
 */
package app.dashboard5

import app.auth3.FeatureFlags
import app.screens.OrderDetailsPagerScreenFactory
import app.screens.OrderTrackingScreenFactory

class SubmitPromotionItemsAction(
    owner: CacheManager,
    id: String,
    name: String
) :
    (FeatureFlags) -> Unit {
    private val actionOwner = owner
    private val orderId = id
    private val orderNumber = name
    override fun invoke(featureFlags: FeatureFlags) {
        // The flag is read from the owner's flags when the action runs, not from the parameter.
        val isShipmentTrackingEnabled = actionOwner.featureFlags.shipmentTracking.get()
        // listOfNotNull drops the null tracking entry, so the chain holds one screen with tracking
        // off and two with it on.
        val screens = listOfNotNull(
            OrderDetailsPagerScreenFactory(orderId, orderNumber),
            if (isShipmentTrackingEnabled) OrderTrackingScreenFactory(
                orderId,
                false
            ) else null
        )
        actionOwner.navigator().navigateToChain(*screens.toTypedArray())
    }
}
