/*
 * Builds one Koin module that binds six singletons. Four are bound to an interface or base type
 * through prepared definitions from app.di10, and the last two are built with their no-argument
 * constructors. Koin creates each one when it is first asked for and then reuses it.
 */
package features

import app.di10.PeriodDateResolverDefinition
import app.di10.ReportPeriodTracker
import app.di10.ReportPeriodTrackerDefinition
import app.di10.SessionDefinition
import app.di10.SubscriptionPriceFetcherDefinition
import app.modules.ModuleBuilder
import app.reports.ReportsChangeDetector
import app.reports3.DayBoundaries
import org.koin.core.module.Module
import reports.dates.PeriodDateResolver
import subscriptionprice.SubscriptionPriceFetcher
import tracking.CartAnalytics

/** The reports' period helpers and change detector, the subscription prices and the abandoned carts' analytics. */
object FeaturesModule {
    val module: Module = ModuleBuilder.module {
        single<ReportPeriodTracker>(definition = ReportPeriodTrackerDefinition())
        single<PeriodDateResolver>(definition = PeriodDateResolverDefinition())
        single<DayBoundaries>(definition = SessionDefinition)
        // This definition is reached through .instance, while the two above create a new
        // definition object and the one below is passed as it stands.
        single<SubscriptionPriceFetcher>(definition = SubscriptionPriceFetcherDefinition.instance)
        single { CartAnalytics() }
        single { ReportsChangeDetector() }
    }
}
