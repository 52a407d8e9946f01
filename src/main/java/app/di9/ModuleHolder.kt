// Koin's rootScopeQualifier and _createdAtStart are @PublishedApi internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di9

import app.di10.FactoryDefinitions
import app.editor.state.DescriptionService
import modules.ModuleBuilder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

// Koin module registering a factory for DescriptionService
object ModuleHolder {
    /**
     * Kind.Factory makes Koin build a new DescriptionService on each request, in the root scope.
     * One shared instance could not carry per-call productId and variationId.
     */
    val appModule: Module = ModuleBuilder.module { val module = this
        KoinDefinition(
            module = module, factory = FactoryDefinitions.createFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DescriptionService::class,
                    qualifier = null,
                    definition = ServiceFactoryLambda,
                    kind = Kind.Factory,
                    secondaryTypes = emptyList(),
                ),
                module,
            )
        )
    }
}
