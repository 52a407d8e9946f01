/*
 * Registers one shared DetailsSource and a factory that builds a new SortOptionsViewModel per
 * request from its first parameter and a resolved dependency.
 */
package di2

import app.orders.sort.SortOptionsViewModel
import com.ecwid.android.ui.orders.sort.data.SortOrdersScreenType as DetailsParams
import moduledsl.ModuleBuilder

object DiModule {
    val module = ModuleBuilder.build {
        single {
            DetailsSource()
        }
        factory { parametersHolder ->
            val details = parametersHolder.elementAt<DetailsParams>(0, DetailsParams::class)
            SortOptionsViewModel(
                details,
                get()
            )
        }
    }
}
