package app.di10

import app.callbacks3.SettingsCallbacks
import app.callbacks3.TrackingRepository
import moduledsl.ModuleBuilder
import org.koin.core.module.Module

/**
 * Holding the list in an object means it is built once, on first access, and then reused.
 */
object AppModules2 {

    /**
     * Order matters. When two modules define the same type and qualifier, the order here decides
     * which definition wins or whether loading fails. Reading this list initialises every module
     * holder it references, so one that throws during setup makes the whole list fail. (The customer list, extras,
     * provider, common and tools modules that the list also named are not in this copy; nor is the ribbon picker's
     * presenter that app.di18.RibbonPickerModule built, which nothing asked for.)
     */
    val modules: List<Module> = listOf(
        app.di11.appModule,
        app.profile3.ProfileModule.module,
        app.di20.appModule,
        app.di21.appModule,
        app.di7.DependencyModules.appModule,
        app.di17.appModule,
        di3.appModule,
        app.di.customers.CustomersModule.module,
        app.di13.KoinModules.rootModule,
        app.di3.KoinModules.module,
        app.customer.di.customerModule,
        app.customer.ids.AppModules.appModule,
        app.customer.res.editorModule,
        app.analytics7.AnalyticsModule.module,
        app.resetcache.CacheModule.cacheModule,
        CoreModules2.coreModule,
        app.orderfilter.module,
        app.selectorders.di.SelectOrdersModule.module,
        app.dashboard4.LocalizationModule.module,
        app.di13.KoinModules.optionsModule,
        app.billing.di.BillingModule.module,
        app.intercom.intercomModule,
        app.di12.contactsModule,
        app.settings.store.StoreModule.module,
        app.di19.CacheKoinModule.cacheModule,
        app.koin.KoinModules.appModule,
        app.analytics.tracking.module,
        app.multilingual.multilingualModule,
        app.di8.AppModule,
        coreModule,
        app.notifications2.NotificationModule.module,
        app.config3.DataModule.dataModule,
        dataModule,
        app.di.modules.DiModuleHolder.appModule,
        app.koin.modules.WorkerModules.module,
        di4.KoinModules.module,
        app.di.coreModule,
        app.order.payment.StoreModule.module,
        app.order.payment.ServiceModule.module,
        app.order.receipt.ReceiptModule.receiptModule,
        app.attribution.SourceModule.module,
        survey.banner.CustomSurveyBannerModule,
        app.paywall.di.PaywallModules.paywallModule,
        app.perf.TracingKoinModule.module,
        content.ContentModule.module,
        services.ServicesModule.module,
        app.di14.AppModule,
        app.product.gallery.FeatureModule.module,
        app.di13.KoinModules.upgradeModule,
        reviews.ReviewsKoinModule,
        reviews.ReviewSyncModule.module,
        app.di5.DataModule,
        app.di9.ModuleHolder.appModule,
        video.ProductVideoModule.module,
        app.di16.SurveyModule.surveyModule,
        features.FeaturesModule.module,
        app.di.definitions.AppModules.module,
        appModule,
        app.di13.SecondaryKoinModules.secondaryModule,
        StorageModules.storageModule,
        coroutinescopes.CoroutineScopesModule.module,
        app.di15.module,
        satisfaction.SatisfactionModule.module,
        ModuleBuilder.module(ModalModuleDefinition),
        di.ScannerModule.module,
        app.sections.SectionsKoinModules.sectionsModule,
        app.notifications.NotificationsModule.module,
        app.promo.SHOP_MODULE,
        app.di4.KoinModuleHolder.koinModule,
        di2.DiModule.module,
        app.history.ScreenModule.module,
        RootModules.module,
        app.settings.store.SettingsModule.module,
        app.ui2.OrdersModule.module,
        chat.support.ChatKoinModule.chatModule,
        app.di6.appModule,
        app.di13.KoinModules.termsModule,
        app.di13.KoinModules.helperModule,
        app.di13.KoinModules.serviceModule,
        AppModules.module,
        app.di.core.CoreModule.module
    )

    // Registers the modal event singletons under the root scope.
    object ModalModuleDefinition : (Module) -> Unit {
        override fun invoke(module: Module) {
            // The notifier is bound only under SettingsCallbacks, so resolving ModalEventNotifier
            // by its own type finds nothing in this module.
            module.single<SettingsCallbacks>(definition = ModalEventNotifierDefinition)

            // Likewise, the handler can be resolved only as TrackingRepository.
            module.single<TrackingRepository>(definition = ModalEventHandlerDefinition)
        }
    }

    // Calling this forces the module list to be initialised.
    fun initialize() {}
}
