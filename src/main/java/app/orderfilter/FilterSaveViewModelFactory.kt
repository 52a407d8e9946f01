/*
 * Koin factory lambda that builds a CustomFilterRepository from three things: the first injection
 * parameter, which must be a FilterStoreOrdersSettings, a dependency resolved from the scope, and
 * a named logger.
 */
package app.orderfilter

import app.orders.filter.CustomFilterRepository
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings
import logging.LoggerFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FilterSaveViewModelFactory = { scope: Scope, params: ParametersHolder ->
    CustomFilterRepository(
        params.elementAt<FilterStoreOrdersSettings>(0, FilterStoreOrdersSettings::class),
        scope.get(),
        LoggerFactory.createLogger("FilterOrdersSaveFilterViewModel")
    )
}
