package app.sections

import app.definitions.SingleFactories
import app.di.ModuleBuilder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import kotlin.reflect.KClass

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
            val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
            val kind = Kind.Singleton
            // With no secondary types, the store resolves only as ActiveSectionStore.
            val secondaryTypes = emptyList<KClass<*>>()
            // As a root-scope singleton, one ActiveSectionStore and one coroutine scope live as
            // long as Koin.
            val factory = SingleFactories.register(
                BeanDefinition(
                    rootScopeQualifier,
                    ActiveSectionStore::class,
                    null,
                    StoreBadgeViewModelFactory,
                    kind,
                    secondaryTypes,
                ),
                module,
            )
            // Only eager modules build the store at start; otherwise it is built on first get.
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory)
            }
            KoinDefinition(module, factory)
        }
    }
}
