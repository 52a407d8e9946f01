/*
 * Builds a FilterDateRangeAction from three caller parameters in fixed order: the mode at 0, the
 * from date at 1 and the to date at 2. The store is resolved from the scope.
 */
package app.orderfilter

import app.orders.filter.FilterDateRangeAction
import app.orders.filter.FilterOrdersMode
import java.util.Date
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrdersByDateDefinition :
    Function2<Scope, ParametersHolder, FilterDateRangeAction> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterDateRangeAction =
        FilterDateRangeAction(
            store = scope.get(),
            type = parameters.elementAt(0, FilterOrdersMode::class),
            from = parameters.elementAt(1, Date::class),
            to = parameters.elementAt(2, Date::class)
        )

}
