/*
 * Koin definition for SubscriptionPriceFetcher, which takes no dependencies.
 */
package app.di10

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import subscriptionprice.SubscriptionPriceFetcher

internal class SubscriptionPriceFetcherDefinition : (Scope, ParametersHolder) -> SubscriptionPriceFetcher {
    companion object {
        val instance = SubscriptionPriceFetcherDefinition()
    }

    /**
     * Creates a new fetcher on each call; scope and params are not used.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): SubscriptionPriceFetcher = SubscriptionPriceFetcher()
}
