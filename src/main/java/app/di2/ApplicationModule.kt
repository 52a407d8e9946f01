// Koin's rootScopeQualifier, _createdAtStart and prepareForCreationAtStart are @PublishedApi internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di2

import android.app.Application
import android.content.Context
import app.di10.SingletonDefinitions
import com.ecwid.android.EcwidApplication
import pelrifen.SecondaryTypeRegistrar
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

/**
 * Invoked with a Koin Module, it registers the application held by this object as a root-scope
 * singleton. It is registered under Application and then also bound to Context.
 */
class ApplicationModule(private val application: EcwidApplication): (Module) -> Unit {

    override fun invoke(module: Module) {

        // The lambda ignores its scope and parameters and returns the same application instance on
        // every resolution.
        val definition: Scope.(ParametersHolder) -> Application = {
            this@ApplicationModule.application
        }

        // The BeanDefinition arguments are the root scope qualifier, primary type Application, no
        // named qualifier, the lambda above, singleton kind, and an empty list of secondary types.
        val factory = SingletonDefinitions.createSingle(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Application::class,
                null,
                definition,
                Kind.Singleton,
                emptyList()
            ),
            module
        )
        // The factory is queued for eager creation only when the module itself was declared
        // createdAtStart.
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory)
        }

        // Context is passed as an additional type for the same definition.
        SecondaryTypeRegistrar.registerSecondaryType(KoinDefinition(module, factory), Context::class)
    }

}
