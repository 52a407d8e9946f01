package features

import app.di10.PeriodDateResolverDefinition
import app.di10.ReportPeriodTracker
import app.di10.ReportPeriodTrackerDefinition
import app.di10.ReportsApiHolderDefinition
import app.di10.SessionDefinition
import app.di10.SubscriptionPriceFetcherDefinition
import app.modules.ModuleBuilder
import app.reports3.DayBoundaries
import app.reports4.ReportsApiHolder
import org.koin.core.module.Module
import reports.dates.PeriodDateResolver
import subscriptionprice.SubscriptionPriceFetcher

/** The reports' API and period helpers, and the subscription prices. */
object FeaturesModule {
    val module: Module = ModuleBuilder.module {
        single<ReportsApiHolder>(definition = ReportsApiHolderDefinition)
        single<ReportPeriodTracker>(definition = ReportPeriodTrackerDefinition())
        single<PeriodDateResolver>(definition = PeriodDateResolverDefinition())
        single<DayBoundaries>(definition = SessionDefinition)
        single<SubscriptionPriceFetcher>(definition = SubscriptionPriceFetcherDefinition.instance)
    }
}
