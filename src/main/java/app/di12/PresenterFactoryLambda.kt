package app.di12

import torvatix.TorvaTixTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PresenterFactoryLambda : (Scope, ParametersHolder) -> TorvaTixTracker {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TorvaTixTracker {
        // The tracker's dependency is resolved by type from the same scope.
        return TorvaTixTracker(scope.get())
    }
}
