package app.ui2

import app.stats2.StoreStatsManager
import modules.ModuleBuilder

val module = ModuleBuilder.build {
    single<StoreStats> {
        // Three dependencies are resolved by type, in constructor parameter order.
        StoreStatsManager(get(), get(), get())
    }
}
