/*
 * Passes KoinModuleDefinition to ModuleBuilder.create and keeps the result in module. The
 * definition registers BiometricPromptCompat, DirectionAnalytics and RealmObjectReference as
 * singletons, and OrderDirectionViewModel as a factory. The four registrations form a fixed chain:
 * the first BeanDefinition takes the root scope qualifier, and each later one takes what
 * DefinitionQualifiers.next returned for the previous singleton, so reordering the blocks changes
 * what each definition receives. The suppression and opt-in let the code reach Koin internals such
 * as _createdAtStart and prepareForCreationAtStart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package di4

import applist.OrderDirectionViewModel
import core2.RealmObjectReference
import di10.DefinitionQualifiers
import app.di10.FactoryDefinitions
import app.di10.SingletonDefinitions
import modules.ModuleBuilder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

object KoinModules {

    val module = ModuleBuilder.create(KoinModuleDefinition)

    // Registers three root-scope singletons followed by the view model factory.
    object KoinModuleDefinition : (Module) -> Unit {

        // Each singleton goes through the same three steps. createSingle registers it with the
        // module, and it is queued for eager creation only when the module is flagged
        // created-at-start. DefinitionQualifiers.next then yields the value passed to the next
        // definition.
        override fun invoke(source: Module) {
            val module = source
            val rootQualifier = ScopeRegistry.rootScopeQualifier

            val holderDefinition = ProvideHolderDefinition
            val holderType = BiometricPromptCompat::class
            val analyticsQualifier = BeanDefinition(
                rootQualifier,
                holderType,
                null,
                holderDefinition,
                Kind.Singleton,
                emptyList()
            ).let {
                SingletonDefinitions.createSingle(it, module)
            }.also {
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(it)
                }
            }.let {
                DefinitionQualifiers.next(module, it, ScopeRegistry.Companion)
            }

            val analyticsDefinition = ProvideIpServiceDefinition
            val referenceQualifier = BeanDefinition(
                analyticsQualifier,
                DirectionAnalytics::class,
                null,
                analyticsDefinition,
                Kind.Singleton,
                emptyList()
            ).let {
                SingletonDefinitions.createSingle(it, module)
            }.also {
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(it)
                }
            }.let {
                DefinitionQualifiers.next(module, it, ScopeRegistry.Companion)
            }

            val referenceDefinition = ProvideRealmObjectReferenceDefinition
            val viewModelQualifier = BeanDefinition(
                referenceQualifier,
                RealmObjectReference::class,
                null,
                referenceDefinition,
                Kind.Singleton,
                emptyList()
            ).let {
                SingletonDefinitions.createSingle(it, module)
            }.also {
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(it)
                }
            }.let {
                DefinitionQualifiers.next(module, it, ScopeRegistry.Companion)
            }

            val viewModelDefinition = ProvideOrderDirectionViewModelDefinition
            // Kind.Factory makes Koin build a new view model on each request, so this last entry
            // skips the eager-creation and qualifier steps and ends in a KoinDefinition.
            BeanDefinition(
                viewModelQualifier,
                OrderDirectionViewModel::class,
                null,
                viewModelDefinition,
                Kind.Factory,
                emptyList()
            ).let {
                FactoryDefinitions.createFactory(it, module)
            }.let {
                KoinDefinition(module, it)
            }
        }
    }
}
