// Koin's rootScopeQualifier and _createdAtStart are @PublishedApi internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di14

import app.feedback.RibbonViewModel
import app.di10.FactoryDefinitions
import app.di10.RootScopeQualifier
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import app.ribbon.RibbonColorPickerViewModel

/**
 * Registers both ribbon view model factories on the Koin module it is invoked with, and
 * ModuleBuilder.build receives its shared instance.
 */
internal class AppModuleDefinition : (Module) -> Unit {

    companion object {
        val instance = AppModuleDefinition()
    }

    override fun invoke(module: Module) {
        val companion = ScopeRegistry.Companion
        val rootScopeQualifier = companion.rootScopeQualifier
        // Factory kind means Koin creates a new view model on every request instead of keeping
        // one.
        val kind = Kind.Factory
        // The RibbonViewModel definition must be registered first, because the qualifier returned
        // here becomes the scope qualifier of the RibbonColorPickerViewModel definition below.
        val qualifier = RootScopeQualifier.defineRootScopeQualifier(
            module,
            FactoryDefinitions.createFactory(
                BeanDefinition<RibbonViewModel>(
                    rootScopeQualifier,
                    RibbonViewModel::class,
                    null,
                    TimedEntityFactory.factory,
                    kind,
                    emptyList()
                ),
                module
            ),
            companion
        )

        // As above, the null qualifier and the empty list mean no named qualifier and no secondary
        // bound types.
        val factory = FactoryDefinitions.createFactory(
            BeanDefinition<RibbonColorPickerViewModel>(
                qualifier,
                RibbonColorPickerViewModel::class,
                null,
                IdEntityFactory.factory,
                kind,
                emptyList()
            ),
            module
        )
        KoinDefinition(module, factory)
    }

}
