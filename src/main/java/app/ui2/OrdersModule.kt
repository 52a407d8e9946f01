/*
 * Binds DashboardFeature to a StoreStatsManager whose three arguments all come from the container.
 */
package app.ui2

import app.stats2.StoreStatsManager
import modules.ModuleBuilder

object OrdersModule {
    val module = ModuleBuilder.build {
        single<DashboardFeature> {
            StoreStatsManager(get(), get(), get())
        }
    }
}
