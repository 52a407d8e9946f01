package app.di10

import app.transition2.ResourceResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ResourceResolverDefinition : (Scope, ParametersHolder) -> ResourceResolver {
    companion object {
        val instance = ResourceResolverDefinition()
    }

    /**
     * AppResources is an object, so each call hands back that one shared instance.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): ResourceResolver = AppResources
}
