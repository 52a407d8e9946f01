/*
 * Koin factory lambda that ignores scope and parameters and builds a new FilterOrdersDataSource.
 */
package app.orderfilter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val OrdersRepositoryFactory = { _: Scope, _: ParametersHolder -> FilterOrdersDataSource() }
