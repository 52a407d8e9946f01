/*
 * Koin definition function that assembles an OrderDirectionViewModel from the scope's
 * RealmObjectReference, BiometricPromptCompat and DirectionAnalytics, plus a logger named after
 * the view model.
 */
package di4

import applist.OrderDirectionViewModel
import core2.RealmObjectReference
import logging.LoggerFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProvideOrderDirectionViewModelDefinition : (Scope, ParametersHolder) -> OrderDirectionViewModel {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): OrderDirectionViewModel {
        // Each lookup needs its type registered in the resolving scope, as KoinModules does;
        // otherwise get throws.
        val store = scope.get<RealmObjectReference>()
        val prompt = scope.get<BiometricPromptCompat>()
        val logger = LoggerFactory
            .createLogger("OrderDirectionViewModel")
        return OrderDirectionViewModel(
            prompt,
            store,
            logger,
            scope.get<DirectionAnalytics>()
        )
    }
}
