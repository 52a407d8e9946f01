/*
 * Declares the app's Koin module.
 */
package app.koin

import org.koin.dsl.module

object KoinModules {
    val appModule = module {
        // Registered as factory, so every injection builds a new repository.
        factory(definition = ContextServiceFactory.FACTORY)
    }
}
