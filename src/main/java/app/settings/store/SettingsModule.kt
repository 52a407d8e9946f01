package app.settings.store

import app.modules.ModuleBuilder
import app.session3.SessionState
import org.koin.core.module.Module

/** The store settings screen's session state, built anew for each screen. */
object SettingsModule {
    val module: Module = ModuleBuilder.module {
        factory<SessionState>(definition = BadgeServiceFactory)
    }
}
