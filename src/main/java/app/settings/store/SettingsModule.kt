package app.settings.store

import app.modules.ModuleBuilder
import app.session3.SessionState
import app.session3.StoreBadgesViewModel
import org.koin.core.module.Module

/** The store settings screen's session state, built anew for each screen, and the badges' view model that reads it. */
object SettingsModule {
    val module: Module = ModuleBuilder.module {
        factory<SessionState>(definition = BadgeServiceFactory)
        factory { StoreBadgesViewModel(get(), get(), get(), get(), get(), get()) }
    }
}
