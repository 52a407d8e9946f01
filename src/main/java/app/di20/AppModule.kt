/*
 * Builds the app module from the registrations in AppModuleDefinition.
 */
package app.di20

import modules.ModuleBuilder

public val appModule = ModuleBuilder.buildModule(AppModuleDefinition)
