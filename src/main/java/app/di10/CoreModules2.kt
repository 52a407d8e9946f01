/*
 * Declares a Koin module with one singleton, the FeatureFlags object, which can be resolved by its
 * own type and also by the IFeatureFlags interface.
 */
package app.di10

import features.IFeatureFlags as FeatureFlagsSource
import org.koin.dsl.bind as registerSecondaryType
import org.koin.dsl.module as buildModule
import org.koin.core.module.Module

object CoreModules2 {
    val coreModule: Module = buildModule {
        // Also resolvable through the interface type
        single { FeatureFlags }.registerSecondaryType(FeatureFlagsSource::class)
    }
}
