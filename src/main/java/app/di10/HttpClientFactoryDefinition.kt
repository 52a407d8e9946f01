/*
 * Koin definition that creates an HttpClientFactory from one dependency taken from the scope.
 */
package app.di10

import app.network.HttpClientFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// dependency wrapper: inject KinesisInterceptors -> HttpClientFactory
internal class HttpClientFactoryDefinition : (Scope, ParametersHolder) -> HttpClientFactory {
    companion object {
        val instance = HttpClientFactoryDefinition()
    }

    /**
     * The type passed as kinesis is inferred from the constructor, and scope.get() fails when no
     * definition for it exists.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): HttpClientFactory = HttpClientFactory(kinesis = scope.get())
}
