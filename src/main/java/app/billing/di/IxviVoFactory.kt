/*
 * Builds the SyncStateChecker for Koin. Four arguments are resolved from the scope by parameter
 * type, and the factory adds a new BillingConfigProvider and a logger tagged IxviVo; the
 * parameters holder is not read.
 */
package app.billing.di

import logging.LoggerFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.billing.resolution.SyncStateChecker
import app.status2.BillingConfigProvider

class IxviVoFactory : Function2<Scope, ParametersHolder, SyncStateChecker> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SyncStateChecker {
        return SyncStateChecker(
            scope.get(),
            scope.get(),
            BillingConfigProvider(),
            scope.get(),
            scope.get(),
            LoggerFactory.getLogger("IxviVo"),
        )
    }

    companion object {

        val instance: IxviVoFactory = IxviVoFactory()
    }
}
