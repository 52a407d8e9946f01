/*
 * Registers Koin bindings: shared singletons, plus a new AbandonedCartsController for each
 * request, built from three resolved dependencies.
 */
package app.di11

import ralrelio.AbandonedCartSync
import app.cartslist.AbandonedCartsController
import org.koin.dsl.module

val appModule = module {
    single<AbandonedCartSync> { AbandonedCartSync }

    single<AnalyticsContext> { AnalyticsContext(get()) }

    single<BiometricManagerCompat> { BiometricManagerCompat() }

    factory<AbandonedCartsController> { AbandonedCartsController(get(), get(), get()) }
}
