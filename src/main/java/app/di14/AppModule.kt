/*
 * Builds the app's Koin module once, from the single shared AppModuleDefinition instance.
 */
package app.di14

import modules.ModuleBuilder
import org.koin.core.module.Module

val AppModule: Module = ModuleBuilder.build(AppModuleDefinition.instance)
