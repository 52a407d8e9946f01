/*
 * Registers the barcode-scanner dependencies with Koin. Resolver, order search and navigation are
 * singletons shared by all consumers, while trackers and presenters are factories built anew on
 * each request from a ScreenType argument. The presenter factories pass that argument through
 * getScannerService, so each one gets its own tracker tagged with the caller's screen type.
 */
package di

import app.analytics.Analytics2
import app.analytics.AnalyticsManager
import app.analytics.ScanTracker
import app.analytics.Screen2
import app.analytics.ScreenType
import app.auth3.MessageSink
import app.auth3.PeriodCallback
import app.auth3.RangeCallback
import app.callbacks3.SettingsCallbacks
import app.callbacks3.TrackingRepository
import checkout.CheckoutViewModel as CheckoutTracking
import app.core2.FeedbackEmailSender
import app.lookup.OrderSearch
import app.lookup.ProductResolver
import app.orders.OrdersStorage
import app.products.query.ProductStorage
import logging.LoggerFactory
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import org.koin.dsl.module
import productdetails.ProductDetailsPresenter
import productdetails.ProductNavigation
import cart.ShoppingCartPresenter as ScanProductLookup

object ScannerModule {
    val module = module {
        single { OrderSearch }
        // Built once with fresh product and order storage, so every presenter that resolves it
        // shares these storages.
        single { ProductResolver(ProductStorage(), OrdersStorage(), get<OrderSearch>()) }
        single { ProductNavigation(get<SettingsCallbacks>()) }

        factory { (t: ScreenType) ->
            ScanTracker(t, AnalyticsManager.ScreenTracker(Screen2.BARCODE_SCANNER), LoggerFactory.create("ScannerAnalytics"))
        }
        factory { (t: ScreenType) ->
            ProductDetailsPresenter(
                get<ProductResolver>(),
                getScannerService(t),
                get<ProductNavigation>(),
                FeedbackEmailSender(),
                get<MessageSink>(),
                get<PeriodCallback>(),
                get<RangeCallback>(),
                get<Analytics2>(),
            )
        }
        factory { (t: ScreenType) ->
            CheckoutTracking(getScannerService(t), get<TrackingRepository>())
        }
        factory { (t: ScreenType) ->
            ScanProductLookup(getScannerService(t), get<ProductResolver>())
        }
    }

    /**
     * Passes t through parametersOf because the ScanTracker factory destructures a ScreenType and
     * cannot be resolved without it.
     */
    fun Scope.getScannerService(
        t: ScreenType
    ) = get<ScanTracker> { parametersOf(t) }
}
