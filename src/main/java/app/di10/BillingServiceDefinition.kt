/*
 * Builds a BillingService around the PreferencesProvider object, which is passed directly rather
 * than resolved from the Koin scope; RootModules registers the result as a single.
 */
package app.di10

import app.account.PreferencesProvider
import app.billing2.BillingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BillingServiceDefinition : (Scope, ParametersHolder) -> BillingService {
    override fun invoke(scope: Scope, holder: ParametersHolder): BillingService {
        return BillingService(PreferencesProvider)
    }
}
