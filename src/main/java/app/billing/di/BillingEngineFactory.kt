/*
 * Builds a BillingAnalytics for Koin from the Analytics2 singleton and one value resolved from the
 * scope by type; because it is registered as factory, each lookup makes a new one.
 */
package app.billing.di

import app.analytics.Analytics2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.billing.util.BillingAnalytics

class BillingEngineFactory : Function2<Scope, ParametersHolder, BillingAnalytics> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BillingAnalytics {
        return BillingAnalytics(
            Analytics2.getInstance(),
            scope.get(),
        )
    }

    companion object {

        val instance: BillingEngineFactory = BillingEngineFactory()
    }
}
