// Koin's rootScopeQualifier, _createdAtStart and prepareForCreationAtStart are @PublishedApi internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di21

import app.di10.SingletonDefinitions
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import site.card.PreferencesStore

/**
 * Registers a root-scope singleton definition for PreferencesStore, with no qualifier and no
 * secondary types, in the module it is invoked with.
 */
object AppModuleInitializer : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // PreferencesProviderLambda supplies the instance, and SingletonDefinitions.createSingle
        // receives both the definition and the target module.
        val single = SingletonDefinitions.createSingle(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = PreferencesStore::class,
                qualifier = null,
                definition = PreferencesProviderLambda,
                kind = Kind.Singleton,
                secondaryTypes = emptyList(),
            ),
            module,
        )
        // Only a module flagged for eager creation queues the singleton to be built when Koin
        // starts; otherwise Koin builds it on first request.
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(single)
        }

        KoinDefinition(
            module,
            single,
        )
    }
}
