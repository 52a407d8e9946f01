// Koin's rootScopeQualifier, _createdAtStart and prepareForCreationAtStart are @PublishedApi internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di19

import androidx.work.ListenableWorker as c_2
import app.dashboard5.AuthViewModel
import app.dashboard5.CacheManager
import app.di.ModuleBuilder
import app.di10.FactoryDefinitions
import app.di10.RootScopeQualifier
import app.di10.SingletonDefinitions
import app.lifecycle.CacheViewModel
import app.lifecycle.PageRouter
import com.ecwid.android.utils.files.ClearCacheWorker
import pelrifen.SecondaryTypeRegistrar
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry

/**
 * Koin module for cache components.
 * Provides dependency injection for cache management and cleanup.
 */
object CacheKoinModule {

    /**
     * Built once, when CacheKoinModule is first accessed, from the definitions that
     * CacheModuleDefinition registers.
     */
    val cacheModule = ModuleBuilder.createModule(
        declaration = CacheModuleDefinition,
    )

    /**
     * Registers five definitions in this order: AuthViewModel and PageRouter as singletons, then
     * CacheManager, CacheViewModel and ClearCacheWorker as factories. CacheManager comes third
     * because its registration runs while the CacheViewModel arguments are evaluated.
     */
    private object CacheModuleDefinition : Function1<Module, Unit> {

        override fun invoke(module: Module) {
            // Only the two singleton definitions are checked against the module's _createdAtStart
            // flag below. The three factories are never prepared for eager creation.
            val primaryType = SingletonDefinitions.createSingle(
                BeanDefinition(
                    qualifier = null,
                    kind = Kind.Singleton,
                    primaryType = AuthViewModel::class,
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    definition = CacheServiceFactory,
                    secondaryTypes = emptyList(),
                ),
                module,
            )
            // When the module is flagged for creation at start, Koin builds this singleton when
            // the container starts instead of on its first lookup.
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(primaryType)
            }
            KoinDefinition(module, primaryType)
            // CacheCleanupFactory resolves this shared PageRouter, so every CacheViewModel gets
            // the same router instance.
            val primaryType1 = SingletonDefinitions.createSingle(
                BeanDefinition(
                    qualifier = null,
                    kind = Kind.Singleton,
                    primaryType = PageRouter::class,
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    definition = CacheEntryFactory,
                    secondaryTypes = emptyList(),
                ),
                module,
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(primaryType1)
            }
            KoinDefinition(module, primaryType1).onOptions(null)
            // The inner createFactory call runs first and registers the CacheManager factory as a
            // side effect. Whatever defineRootScopeQualifier returns for it then becomes this
            // CacheViewModel definition's scope qualifier. This means CacheManager is registered
            // even though it appears only as an argument.
            val scopedInstances = FactoryDefinitions.createFactory(
                BeanDefinition(
                    qualifier = null,
                    kind = Kind.Factory,
                    primaryType = CacheViewModel::class,
                    scopeQualifier = RootScopeQualifier.defineRootScopeQualifier(
                        module,
                        FactoryDefinitions.createFactory(
                            BeanDefinition(
                                qualifier = null,
                                kind = Kind.Factory,
                                primaryType = CacheManager::class,
                                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                                definition = CacheManagerFactory,
                                secondaryTypes = emptyList(),
                            ),
                            module,
                        ),
                        ScopeRegistry,
                    ),
                    definition = CacheCleanupFactory,
                    secondaryTypes = emptyList(),
                ),
                module,
            )
            KoinDefinition(module, scopedInstances)
            // Unlike the other definitions, this one carries a TypeQualifier keyed on the worker
            // class. Koin keys definitions by type plus qualifier, so this binding stays apart
            // from others that share the ListenableWorker type added below.
            val primaryType2 = FactoryDefinitions.createFactory(
                BeanDefinition(
                    qualifier = TypeQualifier(ClearCacheWorker::class),
                    kind = Kind.Factory,
                    primaryType = ClearCacheWorker::class,
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    definition = ClearCacheWorkerFactory,
                    secondaryTypes = emptyList(),
                ),
                module,
            )
            val definition1 = KoinDefinition(module, primaryType2)
            // Adds ListenableWorker as a secondary type of the ClearCacheWorker definition,
            // alongside its primary type.
            SecondaryTypeRegistrar.registerSecondaryType(definition1, c_2::class)
            definition1.onOptions(null)
        }
    }
}
