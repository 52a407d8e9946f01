/*
 * Declares the Koin module for billing and in-app purchases, handing most construction to factory
 * objects in this package. Entries declared single are built once, on first request, and then
 * shared; factory entries build a new object on every lookup.
 */
package app.billing.di

import com.ecwid.android.features.inapps.impl.plandetails.PlanDetailsViewModel
import app.inapps.InAppsLogHolder
import app.inapps.InAppsState
import app.inapps.InAppsViewModel
import org.koin.dsl.module as buildModule
import app.billing.resolution.BillingAvailabilityManager
import app.billing.resolution.SyncStateChecker
import app.billing.util.BillingAnalytics
import syroro.BillingCache

object BillingModule {

  val module =
      buildModule {

        factory<BillingAnalytics>(definition = BillingEngineFactory.instance)
        single<InAppsState>(definition = PurchaseFlowFactory.instance)
        single<BillingAvailabilityManager>(definition = BillingViewModelFactory.instance)
        single<SyncStateChecker>(definition = IxviVoFactory.instance)
        single<InAppsLogHolder>(definition = PlanDetailsStateFactory.instance)
        // Each lookup must pass injection parameters, because PlanDetailsControllerFactory reads
        // an offer id and a PricingPlan from them.
        factory<InAppsViewModel>(definition = PlanDetailsControllerFactory.instance)

        factory<PlanDetailsViewModel>(definition = PlanDetailsPresenterFactory.instance)
        // The Play billing stand-in that the main screen and the plan screens share.
        single<BillingCache> { BillingCache() }
      }
}
