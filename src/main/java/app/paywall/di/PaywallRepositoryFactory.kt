/*
 * Koin definition that wraps the scope's PaywallFactory in a SignInDependencies and ignores
 * parameters.
 */
package app.paywall.di

import app.paywall2.SignInDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val paywallRepositoryFactory = { scope: Scope, _: ParametersHolder ->
    SignInDependencies(
        scope.get<PaywallFactory>(),
    )
}
