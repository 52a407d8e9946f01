package app.modules

import org.koin.core.module.Module
import org.koin.dsl.module as koinModule

/**
 * Makes the app's Koin modules from their declarations. Every module is made with createdAtStart off, so its
 * singles are built on first use. The names are those that the module files call.
 */
object ModuleBuilder {

    @JvmStatic
    fun build(declaration: (Module) -> Unit): Module = koinModule(createdAtStart = false) { declaration(this) }

    @JvmStatic
    fun module(declaration: Module.() -> Unit): Module = koinModule(createdAtStart = false, moduleDeclaration = declaration)

    @JvmStatic
    fun createModule(declaration: (Module) -> Unit): Module = build(declaration)
}
