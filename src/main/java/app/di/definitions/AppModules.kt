package app.di.definitions

import app.modules.buildModule
import org.koin.core.module.Module

/*
   Koin module with the localization definitions, all in the root scope.
 */
object AppModules {

    val module: Module = buildModule {

    // Only the two single definitions keep one instance. Every factory builds anew on each get.
    single(definition = AppRootDefinition)

    factory(definition = CompositeServiceDefinition)

    factory(definition = ApiServiceDefinition)

    factory(definition = RepositoryDefinition)

    single(definition = StoreDefinition)

    factory(definition = FeatureDefinition)

    }
}
