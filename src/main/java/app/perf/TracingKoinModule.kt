/*
 * Registers OrderDetailsTrace, TimedTrace and MainScreenSectionsTrace as Koin singletons, each
 * built from its constructor with dependencies resolved from the container.
 */
package app.perf

import com.ecwid.android.performancemonitoring.api.MainScreenSectionsTrace
import di.ModuleBuilder
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf

object TracingKoinModule {
    val module: Module = ModuleBuilder.module {
        singleOf(::OrderDetailsTrace)
        singleOf(::TimedTrace)
        singleOf(::MainScreenSectionsTrace)
    }
}
