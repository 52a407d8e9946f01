/*
 * Builds the BillingAvailabilityManager for Koin. Six arguments are resolved from the scope by
 * parameter type, and the others are made here: a new BillingConfigProvider, an IO coroutine
 * scope, the default EventBus and two loggers.
 */
package app.billing.di

import logging.Logger as AnalyticsLogger
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import logging.LoggerFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.billing.resolution.BillingAvailabilityManager
import app.status2.BillingConfigProvider

class BillingViewModelFactory : Function2<Scope, ParametersHolder, BillingAvailabilityManager> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BillingAvailabilityManager {
        // SupervisorJob stops one failed child coroutine from cancelling the others in this scope,
        // and a new scope is created for each manager built here.
        return BillingAvailabilityManager(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            BillingConfigProvider(),
            scope.get(),
            scope.get(),
            CoroutineScope(Dispatchers.IO + SupervisorJob()),
            EventBus.getDefault(),
            LoggerFactory.getLogger("InAppBillingModel"),
            AnalyticsLogger("InAppBillingModel"),
        )
    }

    companion object {

        val instance: BillingViewModelFactory = BillingViewModelFactory()
    }
}
