/*
 * Builds a FilterOrdersSelectionViewModel for Koin. The caller must pass the filter field at index
 * 0 and the selection items at index 1, while the loader and notifier are resolved from the scope.
 */
package app.orderfilter

import com.ecwid.android.ui.order.FilterOrdersSelectionItem
import app.orders.filter.FilterOrdersSelectionViewModel
import orders.filter.OrderFilterField
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CouponsListDefinition :
    Function2<Scope, ParametersHolder, FilterOrdersSelectionViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): FilterOrdersSelectionViewModel = FilterOrdersSelectionViewModel(
        type = parameters.elementAt(0, OrderFilterField::class),
        selectionItems = parameters.elementAt(1, List::class) as List<FilterOrdersSelectionItem>,
        loader = scope.get(),
        notifier = scope.get()
    )
}
