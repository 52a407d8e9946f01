package app.billing.resolution

import app.auth3.Analytics
import app.auth3.SyncController
import ixvivo.IxviVoStorage
import app.status2.BillingConfigProvider
import plans.PlanType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import app.profile3.AccountSettings
import logging.Logger2

/**
 * Resolves the current account settings and checks whether the account is on a free or trial plan.
 */
class SyncStateChecker(
    private val source: Analytics,
    internal val settings: IxviVoStorage,
    internal val clock: BillingConfigProvider,
    internal val monitor: BillingAvailabilityManager,
    internal val listener: SyncController,
    internal val logger: Logger2,
) {
    val updates: Flow<Boolean> = settings.stateFlow

    /**
     * Returns the cached account settings, fetching them when only the empty placeholder is cached.
     */
    suspend fun resolveState(): AccountSettings {
        val cached = source.currentSettings()
        // Any settings other than the EMPTY placeholder are returned as they are, with no fetch.
        if (cached != AccountSettings.EMPTY) return cached
        val fetched = source.fetchSettings()
        // A failed fetch falls back to the EMPTY placeholder instead of throwing.
        return fetched.getOrNull() ?: cached
    }

    suspend fun isFreeOrTrial(): Boolean {
        // The pricing config is loaded on the IO dispatcher so callers on the main thread do not
        // block.
        val billing = withContext(Dispatchers.IO) {
            clock.loadPricingConfig()
        }
        // Any plan type other than FREE or TRIAL gives false.
        return when (billing) {
            PlanType.FREE, PlanType.TRIAL -> true
            else -> false
        }
    }
}
