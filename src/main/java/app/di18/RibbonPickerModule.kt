/*
 * Registers a factory that builds RibbonPickerPresenter from a caller-supplied tracking predicate,
 * the shared Analytics2 object and two dependencies resolved with get().
 */
package app.di18

import app.analytics.Analytics2
import fe0.ModuleBuilder

object RibbonPickerModule {
    val appModule = ModuleBuilder.module {
        factory { (trackRibbonPredicate: () -> Boolean) ->
            RibbonPickerPresenter(
                trackRibbonPredicate = trackRibbonPredicate,
                analytics = Analytics2,
                chromeTabCallback = get(),
                viewModelDispatcher = get(),
            )
        }
    }
}
