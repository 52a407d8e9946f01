/*
 * Holds the today screen's state as an immutable data class. Some defaults come from global
 * singletons: setup status from the chat manager, and platform type and feature flags from their
 * settings objects. Derived flags are computed in the constructor, so every copy recomputes them
 * from the copied fields. Reducers such as PaymentStateUpdater produce new states with copy.
 */
package app.dashboard.today

import app.config.FeatureFlags
import app.dashboard4.ExpiryState
import article.Article
import support.chat.client.SupportChatManager
import app.profile3.AccountSettings
import app.profile3.AccountSettingsManager

/**
 * Default values that read singletons are taken at construction time, so two default states built
 * at different moments can differ. instantSiteAvailable is true for both INSTANTSITE and UNKNOWN
 * platforms.
 */
data class TodayState(
    val isStoreSetUp: Boolean = SupportChatManager.isStoreSetupFilled,
    val instantSiteAvailable: Boolean =
        AccountSettingsManager.currentSettings.websitePlatformType() in setOf(
            AccountSettings.StorePlatform.INSTANTSITE,
            AccountSettings.StorePlatform.UNKNOWN,
        ),
    val featureFlags: FeatureFlags = FeatureFlags,
    val isDefaultStoreUrl: Boolean = true,
    val isStorefrontAvailable: Boolean = false,
    val isBetaTester: Boolean = false,
    val storeUrl: String? = null,
    val gracePeriod: ExpiryState = ExpiryState.EmptyExpiry.INSTANCE,
    val isSupportBadgeVisible: Boolean = false,
    val isSupportBadgeEnabled: Boolean = false,
    val articlesHeader: String? = null,
    val articles: List<Article> = emptyList(),
    val blogPosts: List<Article> = emptyList(),
    val isAccountSettingsUpdated: Boolean = false,
    val isAnyBillingAvailable: Boolean = false,
    val isOrderEditorAvailable: Boolean = false,
    val ordersCount: Long = 0,
    val visitorsCount: Int = 0,
) {
    val isNewDashboardEnabled: Boolean = featureFlags.isOwnerPlanAlt
    val isStatisticsEnabled: Boolean = featureFlags.isOwnerPlan
    /**
     * True when there is at least one order or when store setup is filled. For example,
     * ordersCount 0 with setup not filled gives false, which hides both cards below.
     */
    val hasStoreActivity = ordersCount > 0 || isStoreSetUp
    val showSetupCard = hasStoreActivity
    val showOrdersCard = hasStoreActivity
    /**
     * True if either the order editor or any billing channel is available. Both default to false,
     * so the initial value is false.
     */
    val hasBillingOrEditor = isOrderEditorAvailable || isAnyBillingAvailable

    companion object {
        /** A state with every default, read afresh from the chat and account settings. */
        fun getInitialState(): TodayState = TodayState()
    }
}
