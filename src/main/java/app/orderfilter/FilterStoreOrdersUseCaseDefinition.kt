/*
 * Koin definition for FilterStoreOrdersUseCase that takes the data source and the profile
 * repository from the scope and ignores any parameters.
 */
package app.orderfilter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FilterStoreOrdersUseCaseDefinition : Function2<Scope, ParametersHolder, FilterStoreOrdersUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterStoreOrdersUseCase {
        return FilterStoreOrdersUseCase(
            dataSource = scope.get(),
            settingsStorage = scope.get()
        )
    }

}
