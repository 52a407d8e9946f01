/*
 * Registers a Koin singleton of ReviewsDependencies, built by ScopedServiceFactory.
 */
package app.di5

import reviews.ReviewsDependencies
import org.koin.core.module.Module
import org.koin.dsl.module

val DataModule: Module = module {
    single<ReviewsDependencies>(definition = ScopedServiceFactory)
}
