package app.orderfilter

import app.orders.filter.CustomFilterRepository
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CustomFilterRepositoryDefinition : Function2<Scope, ParametersHolder, CustomFilterRepository> {
    /**
     * Callers pass the settings being saved at index 0; the use case and the logger come from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CustomFilterRepository =
        CustomFilterRepository(
            settings = parameters.elementAt(0, FilterStoreOrdersSettings::class),
            remote = scope.get(),
            logger = scope.get()
        )
}
