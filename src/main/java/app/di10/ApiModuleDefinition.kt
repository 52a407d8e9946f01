/*
 * Koin definition that creates a new ApiModule on every call and uses neither the scope nor the
 * parameters.
 */
package app.di10

import api.ApiModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApiModuleDefinition : Function2<Scope, ParametersHolder, ApiModule> {

    override fun invoke(scope: Scope, holder: ParametersHolder): ApiModule {
        return ApiModule()
    }
}
