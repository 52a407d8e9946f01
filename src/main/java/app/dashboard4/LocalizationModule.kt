/*
 * Registers one shared GracePeriodHolder, built by the RepositoryFactory function object.
 */
package app.dashboard4

import app.di.ModuleBuilder

object LocalizationModule {
    val module = ModuleBuilder.build {
        single<GracePeriodHolder>(definition = RepositoryFactory.factory)
    }
}
