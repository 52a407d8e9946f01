package app.modules

import org.koin.core.module.Module

/** A Koin module of the declarations [declaration] makes, its singles built on first use. */
fun buildModule(declaration: Module.() -> Unit): Module = ModuleBuilder.module(declaration)
