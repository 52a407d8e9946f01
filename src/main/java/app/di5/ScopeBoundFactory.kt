/*
 * Turns a customer id into a navigation target, choosing between the pager action and the tab
 * screen by a feature flag.
 */
package app.di5

import app.config.FeatureFlags
import app.customer.pager.CustomerPagerAction
import app.screens.CustomerDetailsTabScreen
import org.koin.core.scope.Scope

internal class ScopeBoundFactory(private val scope: Scope) : (Long) -> Any {
    override fun invoke(id: Long): Any {
        // The flag is resolved from the scope on every call rather than once at construction.
        val featureFlags = scope.get<FeatureFlags>()
        return if (featureFlags.isNewCustomerDetailsEnabled) {
            CustomerPagerAction(id, false)
        } else {
            CustomerDetailsTabScreen(id)
        }
    }
}
