/*
 * Koin definition that builds a RetrofitFactory from one dependency resolved from the scope.
 */
package app.di10

import app.core2.RetrofitFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// dependency wrapper: inject HttpClientFactory -> RetrofitFactory
internal class RetrofitFactoryDefinition : (Scope, ParametersHolder) -> RetrofitFactory {
    companion object {
        val instance = RetrofitFactoryDefinition()
    }

    /**
     * The argument type is inferred from RetrofitFactory's constructor; params is not read.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): RetrofitFactory = RetrofitFactory(scope.get())
}
