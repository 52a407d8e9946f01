/*
 * Koin factory lambda that wraps a scope-resolved dependency in FilterOrdersRepositories and
 * ignores the parameters.
 */
package app.orderfilter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val RepositoryWrapperFactory = { scope: Scope, _: ParametersHolder ->
    FilterOrdersRepositories(scope.get())
}
