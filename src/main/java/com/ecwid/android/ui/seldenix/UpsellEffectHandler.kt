/*
 * Turns upsell screen events into reducer results, outgoing actions and one-shot news. ViewCreated
 * stores the sources and logs the screen opening. UpgradeClicked picks in-app or web billing from
 * the current billing availability, marks the upgrade as awaited, and then sends the purchase
 * action. ScreenResumed reloads the plan on a main-thread coroutine only once an upgrade is
 * awaited, and dismisses the screen if the offered tier was reached. ReceivedUpdatedProfile is
 * passed on to the reducer as ProfileLoaded.
 */
package com.ecwid.android.ui.seldenix

import app.analytics.Analytics2
import app.billing.resolution.BillingAvailabilityManager
import app.billing.state.isGP
import app.billing.state.isWeb
import app.features.StoreFeature
import app.profile3.AccountSettings.PricingPlan
import app.profile3.AccountSettingsManager
import app.profile3.isHigherTierThan
import app.support.LinkResolver
import app.ui.seldenix.MviMessage
import app.ui.seldenix.UpsellLinks
import app.ui.seldenix.UpsellState
import com.ecwid.android.ui.seldenix.UpsellState as UpsellNews
import com.ecwid.android.utils.NonFatalExceptionsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import mvi.AsyncEffect
import mvi.ErrorContext
import mvi.MviStore

internal class UpsellEffectHandler(
    private val billing: BillingAvailabilityManager,
) : AsyncEffect<MviMessage, UpsellState, UpsellNews>() {

    /**
     * SupervisorJob keeps one failed profile reload from cancelling later launches in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val exceptionsManager = NonFatalExceptionsManager
    private val analytics = Analytics2.screenTracker()

    override fun handle(message: MviMessage, state: UpsellState, dispatcher: ErrorContext<MviMessage, UpsellNews>) {
        when (message) {
            is UpsellEvent -> {
                when (message) {

                    is UpsellEvent.ViewCreated -> {
                        // The sources are kept in state because UpgradeClicked later reads
                        // utmSource and analyticsSource from state, not from an event.
                        dispatcher.onAction(UpsellResult.SetSources(message.analyticsSource, message.utmSource))
                        analytics.trackByName("upsell_screen_opened", "source" to message.analyticsSource.source)
                    }

                    UpsellEvent.UpgradeClicked -> {
                        // Falls back to APP when the screen was opened without a utm source.
                        val utmSource = state.utmSource ?: StoreFeature.APP
                        val billingState = billing.getAvailability()
                        // A null availability means billing is not resolved yet. The click is only
                        // recorded as non-fatal, and nothing is dispatched.
                        if (billingState == null) {
                            val exception = IllegalStateException("Merchant tried to upgrade while billing is not resolved yet.")
                            exceptionsManager.recordNonFatal(exception)
                        } else {
                            // Google Play is checked before web. Any other availability records a
                            // non-fatal and returns before ShowUpsell, so isUpgradeAwaited stays
                            // unchanged.
                            val action = when {
                                billingState.isGP -> {
                                    UpsellAction2.InAppPurchase(state.analyticsSource, utmSource, state.availableOn)
                                }
                                billingState.isWeb -> {
                                    UpsellAction2.WebBilling(utmSource, state.availableOn)
                                }
                                else -> {
                                    val exception = IllegalStateException("Merchant tried to upgrade while billing is not available.")
                                    exceptionsManager.recordNonFatal(exception)
                                    return
                                }
                            }
                            // ShowUpsell goes first so that isUpgradeAwaited is already set when
                            // the purchase flow returns and ScreenResumed arrives.
                            dispatcher.onAction(UpsellResult.ShowUpsell)
                            dispatcher.onAction(action)
                        }
                    }

                    is UpsellEvent.FeatureCardClick -> {
                        // A feature with no entry in linksByFeature is resolved from an empty
                        // list. If no link results, no news is emitted.
                        val links = LinkResolver.pickLocalizedLink(UpsellLinks.linksByFeature[message.feature] ?: emptyList())
                        if (links?.link != null) {
                            dispatcher.emit(UpsellNews.OpenFeatureArticle(links.link !!))
                        }
                    }

                    UpsellEvent.CloseClicked -> {
                        dispatcher.onAction(UpsellAction2.Dismiss)
                    }

                    UpsellEvent.ScreenResumed -> {
                        // Resume does nothing until an upgrade was started through ShowUpsell.
                        if (state.isUpgradeAwaited) {
                            scope.launch {
                                // The offered plan is read from the state snapshot passed with
                                // this event, not from a later state.
                                val currentOffer = state.availableOn
                                // load the profile, do not react to failures
                                val newPlan = loadProfile()
                                // A null plan, from an unavailable billing state or a failed web
                                // load, keeps the screen open. Reaching the offered plan or any
                                // higher tier dismisses it, while a lower tier does not.
                                if (newPlan != null && (newPlan == currentOffer || newPlan.isHigherTierThan(currentOffer))) {
                                    dispatcher.onAction(UpsellAction2.Dismiss)
                                }
                            }
                        }
                    }
                }
            }
            is UpsellAction -> {
                when (message) {
                    is UpsellAction.ReceivedUpdatedProfile -> {
                        // Profile updates are only forwarded; the reducer copies the plan and
                        // channel into state.
                        dispatcher.onAction(UpsellResult.ProfileLoaded(message.profile))
                    }
                }
            }
        }
    }

    override fun onError(error: Throwable, message: MviMessage, state: UpsellState, errorContext: ErrorContext<MviMessage, UpsellNews>) {
    }

    /**
     * Google Play reads the current settings without waiting. Web awaits settings and turns a
     * failed result into null. Any other availability yields null.
     */
    private suspend fun loadProfile(): PricingPlan? {
        val billingState = billing.getAvailability()
        return when {
            billingState.isGP -> {
                AccountSettingsManager.currentSettings.pricingPlan()
            }

            billingState.isWeb -> {
                AccountSettingsManager.awaitSettings().getOrNull()?.pricingPlan()
            }

            else -> null
        }
    }
}
