package modules

import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration

/** Builds a Koin module from its declarations, as Koin's module { } does, under each name that the modules call. */
object ModuleBuilder {

    @JvmStatic
    fun module(declaration: ModuleDeclaration): Module = org.koin.dsl.module(moduleDeclaration = declaration)

    @JvmStatic
    fun build(declaration: ModuleDeclaration): Module = module(declaration)

    @JvmStatic
    fun buildModule(declaration: ModuleDeclaration): Module = module(declaration)

    @JvmStatic
    fun create(declaration: ModuleDeclaration): Module = module(declaration)

    @JvmStatic
    fun createModule(declaration: ModuleDeclaration): Module = module(declaration)
}
