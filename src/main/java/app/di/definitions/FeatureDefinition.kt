package app.di.definitions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
   Koin definition that creates a new `ScopedJobRunner` on each request.
 */
object FeatureDefinition: Function2<Scope, ParametersHolder, ScopedJobRunner> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ScopedJobRunner {
        // Registered as factory, so each request gets its own runner.
        return ScopedJobRunner()
    }

}
