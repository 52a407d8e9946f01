package modules

import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration

/** Koin's module { } under the name that the modules call. */
fun buildModule(declaration: ModuleDeclaration): Module = ModuleBuilder.module(declaration)
