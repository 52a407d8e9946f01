/*
 * Exposes three paywall flags as Boolean properties stored in the paywall preference file. Each
 * flag is delegated to BooleanPreference2, with a subgroup taken from the last synced store id.
 */
package app.paywall.di

import app.account.PreferencesProvider
import app.auth3.SyncController
import app.prefs2.BooleanPreference2

/**
 * Paywall-specific preferences backed by [BooleanPreference2].
 *
 * This is a DI-friendly wrapper that owns the paywall preference keys
 * and provides typed access to them.
 */
class PaywallPreferences(
    private val config: SyncController,
) {

    private val preferences = PreferencesProvider.getPreferences(
        PreferencesProvider.PreferenceFile.PAYWALL,
    )

    /**
     * The store id is read through a lambda rather than captured once, so each call sees the
     * current last sync.
     */
    var needToShowPremiumPlan: Boolean by BooleanPreference2(
        preferences = preferences,
        key = "key_need_to_SHOW_PREMIUM_PLAM",
        defaultSubgroupProvider = { config.lastSync.storeId },
        defaultValue = false,
    )

    /**
     * Unlike the other two flags, this one defaults to true and reads true until false is stored.
     */
    var needToShowPaywall: Boolean by BooleanPreference2(
        preferences = preferences,
        key = "key_need_to_show_paywall",
        defaultSubgroupProvider = { config.lastSync.storeId },
        defaultValue = true,
    )

    var isTrialEndNotificationShown: Boolean by BooleanPreference2(
        preferences = preferences,
        key = "key_is_trial_end_notification_showed",
        defaultSubgroupProvider = { config.lastSync.storeId },
        defaultValue = false,
    )
}
