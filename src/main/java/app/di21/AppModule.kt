/*
 * Exposes the Koin module that ModuleBuilder builds from AppModuleInitializer.
 */
package app.di21

import modules.ModuleBuilder
import org.koin.core.module.Module

val appModule: Module =
    ModuleBuilder.createModule(AppModuleInitializer)
