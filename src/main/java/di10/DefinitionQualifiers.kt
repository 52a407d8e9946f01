@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di10

import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry

/** The steps between two definitions of a module written out as Koin's single { } does them. */
object DefinitionQualifiers {

    /** Closes the definition of [factory] in [module] and gives the scope that the next definition is keyed to: the root. */
    fun next(module: Module, factory: InstanceFactory<*>, registry: ScopeRegistry.Companion): Qualifier {
        KoinDefinition(module, factory)
        return registry.rootScopeQualifier
    }
}
