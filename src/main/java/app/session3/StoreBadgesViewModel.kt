/*
 * Keeps a StoreBadgesState flow current from several sources. The loaded profile and EventBus
 * account updates set the grace-period flag. A stored message count, then a streamed one, sets the
 * help counter. A SyncStateChecker stream sets isIxviVoVisible, and EventBus version events set
 * the app-version flag. Every change goes through updateState. The instance registers with
 * EventBus in init and unregisters in onCleared.
 */
package app.session3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.resolution.BillingAvailabilityManager
import app.billing.resolution.SyncStateChecker
import app.billing.BillingStates
import app.auth3.FeatureFlags
import app.dashboard4.ExpiryState
import app.dashboard4.GracePeriodHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.profile3.AccountSettings
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.dashboard.today.requestVerificationBadge
import chat.support.SupportModel
import app.update.AppVersionEvent

class StoreBadgesViewModel(
    private val accountSettings: SyncStateChecker,
    private val badgeTracker: SessionState,
    gracePeriodHolder: GracePeriodHolder,
    private val chatRepository: FeatureFlags,
    private val billingRepository: SupportModel,
    private val accountSettingsProvider: BillingAvailabilityManager
) : ViewModel() {

    private val _state = MutableStateFlow(StoreBadgesState())
    val state: StateFlow<StoreBadgesState> = _state

    private var helpCounterJob: Job? = null

    init {
        EventBus.getDefault().register(this)

        // The profile is loaded only when billing is available; otherwise the grace-period flag
        // stays false until an account update passes the same check.
        if (BillingStates.isAvailable(accountSettingsProvider.getAvailability())) {
            viewModelScope.launch {
                gracePeriodHolder.state.loadProfile().collect { result -> result.onSuccess(::onProfileLoaded) }
            }
        }

        // Seeds the counter from the stored count. A missing key gives 0, which renders as an
        // empty counter.
        val initialLd = billingRepository.storage.preferences.getInt("count_new_messages_in_chat_online_preferences", 0)
        helpCounterJob = viewModelScope.launch {
            updateHelpCounter(initialLd)
        }

        viewModelScope.launch {
            requestVerificationBadge(billingRepository.storage).collect {
                // Cancels any update still running, so an older count cannot overwrite the one
                // just received.
                helpCounterJob?.cancel()
                helpCounterJob = viewModelScope.launch {
                    updateHelpCounter(it)
                }
            }
        }

        viewModelScope.launch {
            accountSettings.updates.collect { mustBeVisible ->
                updateState { copy(isIxviVoVisible = mustBeVisible ) }
                // Report the badge only the first time it is shown
                if (mustBeVisible && badgeTracker.started.compareAndSet(false, true)) {
                    badgeTracker.analytics.logEvent("billing_and_plans_badge_displayed")
                }
            }
        }
    }

    /**
     * The modifier copies the current value inside a launched coroutine, so the change lands
     * asynchronously rather than before this call returns.
     */
    private fun updateState(modifier: StoreBadgesState.() -> StoreBadgesState) {
        viewModelScope.launch {
            _state.value = _state.value.modifier()
        }
    }

    @Suppress("MagicNumber")
    private suspend fun updateHelpCounter(ldCount: Int) {
        val helpChatEnabled = chatRepository.whenReady { it.isOwnerPlanWithLiveChat }
        // Returning here leaves whatever counter was set before.
        if (!helpChatEnabled) return

        val ldAvailable = billingRepository.isChatOnline()
        // For example, 0 or -1 gives "", 5 gives "5" and 12 gives "9+".
        val ldCountStr = when {
            ldCount <= 0 -> ""
            ldCount > 9 -> "9+"
            else -> ldCount.toString()
        }
        // When chat is offline, even a positive count is hidden.
        val counter = if (ldAvailable) ldCountStr else ""
        updateState { copy(helpCenterCounter = counter) }
    }

    private fun onProfileLoaded(accountSettings: AccountSettings) {
        if (BillingStates.isAvailable(accountSettingsProvider.getAvailability())) {
            val willDowngradeAt = accountSettings.willDowngradeAt
            // The badge needs both the grace period and a downgrade date. A null date yields
            // EmptyExpiry, so the badge is hidden.
            val expiryState = if (accountSettings.inGracePeriod && willDowngradeAt != null) {
                ExpiryState.DatedExpiry(willDowngradeAt)
            } else {
                ExpiryState.EmptyExpiry.INSTANCE
            }
            updateState { copy(isGracePeriodVisible = expiryState is ExpiryState.DatedExpiry) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountSettingsUpdated(accountSettings: AccountSettings) {
        onProfileLoaded(accountSettings)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppVersionUpdate(update: AppVersionEvent) {
        updateState { copy(isAppVersionVisible = update.visible) }
        // Uses the stopped flag, separate from the billing badge's started flag, so each event
        // logs at most once.
        if (update.visible && badgeTracker.stopped.compareAndSet(false, true)) {
            badgeTracker.analytics.logEvent("new_version_badge_displayed")
        }
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }
}
