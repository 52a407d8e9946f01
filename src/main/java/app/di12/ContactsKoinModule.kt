/*
 * Builds the contacts Koin module by applying ContactsModuleDefinition through ModuleBuilder.
 */
package app.di12

import moduledsl.ModuleBuilder
import org.koin.core.module.Module

val contactsModule: Module = ModuleBuilder.module(ContactsModuleDefinition)
