/*
 * Groups Koin definitions into six modules, each binding an interface type to a provider function
 * from this package. Every single is built lazily on first lookup, because none is created at
 * start.
 */
package app.di13

import app.auth3.ActivityLauncher
import app.billing.di.InAppsFactory
import app.billing.ui.UpgradeFlowStep
import app.di12.PaymentsActivityCallbacks
import app.di6.TermsCallbacks
import app.dsl.ModuleBuilder
import app.paywall.di.PaywallFactory
import app.paywall.di.TrialInfo
import app.product.UnlimitedPlanDialogPresenter
import org.koin.core.module.dsl.onOptions

object KoinModules {
  @JvmField
  val rootModule = ModuleBuilder.module {
    single<ActivityLauncher>(createdAtStart = false, definition = ChromeTabHelperFactory)
    // Unlike the singles here, a factory runs ApiClientFactory again on every lookup, so each
    // caller gets its own PaymentsActivityCallbacks.
    factory<PaymentsActivityCallbacks>(definition = ApiClientFactory)
  }

  @JvmField
  val serviceModule = ModuleBuilder.module {
    single<UpgradeFlowStep>(createdAtStart = false, definition = UpgradeProvider)
  }

  @JvmField
  val optionsModule = ModuleBuilder.module {
    single<InAppsFactory>(createdAtStart = false, definition = SimpleInstanceProvider)
  }

  @JvmField
  val helperModule = ModuleBuilder.module {
    // The bound types differ from what these providers return, so DeepLinkFactory and
    // DeepLinkConfig must be subtypes of PaywallFactory and TrialInfo.
    single<PaywallFactory>(createdAtStart = false, definition = PaywallFactoryProvider()).onOptions(null)
    single<TrialInfo>(createdAtStart = false, definition = TrialInfoProvider()).onOptions(null)
  }

  @JvmField
  val termsModule = ModuleBuilder.module {
    single<TermsCallbacks>(createdAtStart = false, definition = TermsCallbacksProvider)
  }

  @JvmField
  val upgradeModule = ModuleBuilder.module {
    single<UnlimitedPlanDialogPresenter.DismissCallback>(
      createdAtStart = false,
      definition = DismissCallbackProvider
    )
  }
}
