/*
 * Builds the core dependency module by passing CoreModuleDefinitions to ModuleBuilder.module.
 */
package app.di

import fe0.ModuleBuilder

val coreModule = ModuleBuilder.module(CoreModuleDefinitions)
