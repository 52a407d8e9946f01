/*
 * Koin module wiring the shop promo graph: four singles, created on first request and then reused,
 * and three presenter factories that resolve them. Lookups happen only when an instance is
 * created, so declaration order is free, but any type a definition requests must be registered in
 * a loaded module.
 */
package app.promo

import app.landing.LandingProfileLoader
import app.landing.ShopAppLandingPresenter
import app.promobanner.PromoBannerPreferences
import app.promobanner.PromoBannerState
import app.obvetia.ObveTiaPresenter
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.module

val SHOP_MODULE: Module = module {
    // 1. Singletons and Services
    single<PromoBannerPreferences>(definition = ShopBannerFactory)
    single<ShopAppDelegateHolder>(definition = SettingsServiceFactory)
    single<LandingProfileLoader>(definition = JourneyServiceFactory)
    single<OrdersPagingCoordinator>(definition = PromoViewModelFactory)
    // 2. Presenters, created anew on each request
    factory<ObveTiaPresenter>(definition = HomeViewModelFactory)

    factory<ShopAppLandingPresenter>(definition = ItemViewModelFactory)

    factory<PromoBannerState>(definition = ControllerFactory).onOptions(null)

}
