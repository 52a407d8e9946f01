package app.history

import app.koin.ModuleBuilder
import org.koin.core.module.Module

object ScreenModule {
    /**
     * Built once, on first access to ScreenModule, from ScreenModuleDefinition.
     */
    val module: Module = ModuleBuilder.createModule(ScreenModuleDefinition)
}
