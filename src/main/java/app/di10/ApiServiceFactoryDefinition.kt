/*
 * Gives Koin a new ApiServiceFactory each time it is invoked, without using the scope or any
 * parameters.
 */
package app.di10

import app.api2.ApiServiceFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApiServiceFactoryDefinition : (Scope, ParametersHolder) -> ApiServiceFactory {
    override fun invoke(scope: Scope, holder: ParametersHolder): ApiServiceFactory {
        return ApiServiceFactory()
    }
}
