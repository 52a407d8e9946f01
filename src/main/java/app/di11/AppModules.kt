package app.di11

import ralrelio.RalreLioSync
import app.cartslist.AbandonedCartsController
import org.koin.dsl.module

val appModule = module {
    single<RalreLioSync> { RalreLioSync }

    single<AnalyticsContext> { AnalyticsContext(get()) }

    single<BiometricManagerCompat> { BiometricManagerCompat() }

    // factory builds a fresh controller per injection, while the singles above are shared.
    factory<AbandonedCartsController> { AbandonedCartsController(get(), get(), get()) }
}
