/*
 * Observes the billing manager's availability channel and, for each non-null value, refreshes the
 * store screen: its mode, the trial countdown, the VK entry and Sog visibility. Values arriving
 * while no view is attached are dropped.
 */
package app.settings.store

import app.billing.BillingStates
import app.billing.resolution.AvailabilityChannel
import app.billing.resolution.BillingAvailabilityManager
import app.config.FeatureFlags
import app.core2.DateUtils2
import app.core2.PlanManager
import app.profile3.AccountSettingsManager
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun StoreStateCollector(viewModel: StorePresenter)
{
    (viewModel.resourceLazy.value as BillingAvailabilityManager).availabilityState.filterNotNull()
        .collect { appMode ->
            viewModel.view?.let { view ->
                view.updateStoreMode(appMode)

                val trialMode = PlanManager.isTrialPlan()
                // True only for a trial plan whose channel is DIRECTLY_WEB; only then is the trial
                // countdown shown.
                val notDirectMode = trialMode && appMode == AvailabilityChannel.DIRECTLY_WEB
                view.setTrialDaysVisible(notDirectMode)
                if (notDirectMode) {
                    val expirationDate = PlanManager.planStatusChecker.a().expirationDate
                    // Clamped at 0, so an expiry that has already passed counts as 0 days.
                    val days = max(0, DateUtils2.daysBetween(System.currentTimeMillis(), expirationDate.time))
                    // At 0 days the exact end time is shown instead of a day count.
                    if (days == 0) {
                        view.setTrialEndTime(expirationDate)
                    } else {
                        view.setTrialExpirationDate(days)
                    }
                }

                viewModel.view?.let { view ->
                    val isSupported = BillingStates.isAvailable(appMode)
                    // VK is allowed when the feature flag is on or billing is available for this
                    // channel.
                    val vkSupported =
                        (FeatureFlags.vkMarket.get() || isSupported)
                    // Any one signal is enough: account country RU, device language ru, or
                    // isVkInstalled returning true; the entry shows only when this and vkSupported
                    // both hold.
                    val countryDetected =
                        AccountSettingsManager.currentSettings.location.countryCode == "RU" ||
                                Locale.getDefault().language == "ru" ||
                                view.isVkInstalled()

                    view.setVkVisible(countryDetected && vkSupported)
                }
                // Sog visibility depends only on its flag and the channel, not on the trial or VK
                // checks.
                view.setSogVisible(
                    FeatureFlags.preorders.get() || BillingStates.isAvailable(appMode))
            }
        }
}
