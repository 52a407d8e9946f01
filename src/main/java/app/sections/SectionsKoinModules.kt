package app.sections

import app.di.ModuleBuilder
import org.koin.core.module.Module

/**
 * Koin module for the section state
 */
object SectionsKoinModules {

    val sectionsModule = ModuleBuilder.module(
        SectionsModuleDefinition
    )

    /**
     * Registers ActiveSectionStore as a singleton in the root scope
     */
    private object SectionsModuleDefinition : (Module) -> Unit {
        override fun invoke(module: Module) {
            // As a root-scope singleton, one ActiveSectionStore and one coroutine scope live as
            // long as Koin; with no secondary types, the store resolves only as ActiveSectionStore.
            module.single<ActiveSectionStore>(definition = StoreBadgeViewModelFactory)
        }
    }
}
