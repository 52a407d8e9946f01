package app.orderfilter

import app.orders.filter.CouponsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderStatusFilterDefinition :
    Function2<Scope, ParametersHolder, CouponsViewModel> {
    /**
     * Only index 0 is read: the initially selected list, whose element type goes unchecked.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CouponsViewModel = CouponsViewModel(
        initialSelected = parameters.elementAt(0, List::class),
        filterStore = scope.get(),
        repositories = scope.get()
    )
}
