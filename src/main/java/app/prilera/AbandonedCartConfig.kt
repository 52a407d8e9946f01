package app.prilera

import app.profile3.AccountSettingsManager
import featureflags.FeatureFlags
import java.util.concurrent.TimeUnit

/**
 * What an abandoned cart's row reads to tell whether its reminder email is still to come: the store's settings, the
 * feature flags, and how long after a cart was left its reminder counts as scheduled (a day).
 */
object AbandonedCartConfig {

    val accountSettingsManager: Lazy<AccountSettingsManager> = lazyOf(AccountSettingsManager)

    val featureFlags: Lazy<FeatureFlags> = lazyOf(FeatureFlags)

    val recentWindowMillis: Long = TimeUnit.DAYS.toMillis(1)
}
