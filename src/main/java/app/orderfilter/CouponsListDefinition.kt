package app.orderfilter

import app.orders.filter.FilterOrdersSelectionViewModel
import orders.filter.OrderFilterField
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CouponsListDefinition :
    Function2<Scope, ParametersHolder, FilterOrdersSelectionViewModel> {
    /**
     * Expects the field at index 0 and the selected values list at 1. The list's element type
     * cannot be checked here.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): FilterOrdersSelectionViewModel = FilterOrdersSelectionViewModel(
        field = parameters.elementAt(0, OrderFilterField::class),
        selectedValues = parameters.elementAt(1, List::class),
        filterStore = scope.get(),
        repositories = scope.get()
    )
}
