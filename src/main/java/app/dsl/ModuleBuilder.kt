package app.dsl

/** Koin's module builder under the name that this package's users import. */
typealias ModuleBuilder = modules.ModuleBuilder
