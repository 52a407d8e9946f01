package di

import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration

/** Builds a Koin module from its declarations, as Koin's module { } does. */
object ModuleBuilder {

    @JvmStatic
    fun module(declaration: ModuleDeclaration): Module = org.koin.dsl.module(moduleDeclaration = declaration)

    @JvmStatic
    fun create(declaration: ModuleDeclaration): Module = org.koin.dsl.module(moduleDeclaration = declaration)
}
