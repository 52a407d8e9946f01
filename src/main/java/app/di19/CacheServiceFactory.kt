/*
 * Creates an AuthViewModel with no dependencies and ignores both scope and parameters.
 * CacheKoinModule registers it with Kind.Singleton.
 */
package app.di19

import app.dashboard5.AuthViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheServiceFactory : Function2<Scope, ParametersHolder?, AuthViewModel> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder?,
    ): AuthViewModel {
        val viewModel = AuthViewModel()
        return viewModel
    }
}
