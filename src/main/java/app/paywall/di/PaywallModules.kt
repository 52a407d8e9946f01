package app.paywall.di

import org.koin.dsl.module

/**
 * Koin module for the paywall feature.
 */
object PaywallModules {
    /**
     * All paywall bindings.
     */
    val paywallModule = module {
        // Preferences (paywall-specific)
        single(definition = paywallPreferencesFactory)

        // Singles are built lazily on first get, so the order here does not limit dependencies
        // between them.
        single(definition = paywallManagerFactory)

        single(definition = paywallInteractorFactory)

        single(definition = paywallRepositoryFactory)

        // A new view model for each request; the analytics source is passed as parameter 0.
        factory(definition = paywallPresenterFactory)
    }
}
