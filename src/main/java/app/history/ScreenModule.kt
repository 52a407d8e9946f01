/*
 * Exposes the Koin module built from ScreenModuleDefinition's registrations.
 */
package app.history

import modules.ModuleBuilder
import org.koin.core.module.Module

object ScreenModule {
    val module: Module = ModuleBuilder.createModule(ScreenModuleDefinition)
}
