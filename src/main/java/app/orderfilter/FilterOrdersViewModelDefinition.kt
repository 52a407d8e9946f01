package app.orderfilter

import app.orders4.OrdersModel
import app.orders.filter.FilterOrdersViewModel
import app.time.Clock
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FilterOrdersViewModelDefinition :
    Function2<Scope, ParametersHolder, FilterOrdersViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterOrdersViewModel {
        // Callers must pass the settings at index 0. A new Clock is built for each instance, while
        // navigator is always the shared OrdersModel object.
        return FilterOrdersViewModel(
            storeSettings = parameters.elementAt(0, FilterStoreOrdersSettings::class),
            orderRepository = scope.get(),
            optionsRepository = Clock(),
            analytics = scope.get(),
            navigator = OrdersModel,
            dataSource = scope.get(),
            logger = scope.get()
        )
    }
}
