/*
 * Opens the abandoned-carts section when abandoned sales are enabled, and otherwise shows the
 * orders filter through the same owner. The check reads the owner's flags when invoked and does
 * not use the flags passed in.
 */
package app.dashboard5

import alerts.TodoCardKind
import app.orders.filter.FilterOrdersSwitchAction
import app.screens.SectionScreenFactory

class AbandonedCartsNavigationAction(
    owner: CacheManager,
) : (app.auth3.FeatureFlags) -> Unit {
    private val actionOwner = owner
    override fun invoke(featureFlags: app.auth3.FeatureFlags) {
        if (actionOwner.featureFlags.isAbandonedSalesEnabled) {
            actionOwner
                .navigator()
                .navigateTo(
                    SectionScreenFactory(
                        TodoCardKind.ABANDONED_CARTS,
                        false
                    )
                )
        } else {
            // When abandoned sales are off, this filter switch action is shown in place of
            // navigation. It is built with the owner and the value 1.
            actionOwner.showFilter(
                FilterOrdersSwitchAction(
                    actionOwner,
                    1
                )
            )
        }
    }
}
