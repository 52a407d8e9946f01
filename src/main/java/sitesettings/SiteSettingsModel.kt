package sitesettings

import app.account.CacheStateListener
import androidx.core.content.edit
import chart.ChartRange
import di.RepositoryProvider
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import logging.LoggerFactory
import app.profile3.AccountSettings.StorePlatform
import app.auth3.Analytics
import app.auth3.DateRange
import app.remote.RemoteFetcher
import app.core.result.Result2
import sales.SalesSource
import app.setup.state.SetupStateStore
import app.account2.StoreStateHolder
import app.core2.toDoubleOrZero

/**
 * Resolves the store's LaunchState from profile data, local flags, dashboard and sales syncs, and
 * caches the result across all instances.
 */
class SiteSettingsModel : CacheStateListener {

  private val profileSource = RepositoryProvider.instance.repository
  private val registrationSource = Analytics.instance
  private val salesSource: SalesSource = RemoteFetcher()
  private val dashboardSyncState = SetupStateStore()
  private val preferences = SiteSettingsStorage()
  private val log = LoggerFactory.getLogger("SiteSettingsModel")

  init {
    // Registered at construction so any cache invalidation clears the shared cachedType.
    CacheStateListener.Registry.register(this)
  }

  override fun onCacheInvalidated() {
    cachedType = null
  }

  /**
   * Emits at most two values, the fast or cached one and then the full one; distinctUntilChanged
   * drops the second if it is equal.
   */
  fun observeType(): Flow<LaunchState> = flow<LaunchState> { emitResolvedType(this) }
    .distinctUntilChanged()

  /**
   * A profile result is final; a cached result is only provisional and is followed by a full
   * resolution.
   */
  private suspend fun emitResolvedType(collector: FlowCollector<LaunchState>) {

    // resolve the result using profile only
    val typeFromProfile = resolveTypeFromProfile();

    // choose the cached result or profile result
    val typeMaybe = typeFromProfile ?: cachedType

    // if the result is available, return it now
    typeMaybe?.let {
      log.info("emit maybe: $it")
      collector.emit(it)
    }

    // if the type was obtained from the profile, return
    if (typeFromProfile != null) return

    // otherwise, resolve the type with other resources
    val resolvedType = resolveType()
    log.info("emit non-null: $resolvedType")
    collector.emit(resolvedType)
  }

  // Fast call, profile-based. Will resolve the type without syncing or remote calls and caches a non-null result
  fun resolveTypeFromProfile(): LaunchState? {
    val registrationRecord = registrationSource.getAccountSettings()
    return resolveFromPlatform(registrationRecord)
      .also { log.info("resolved type from profile (fast): $it") }
      ?.also { cachedType = it }
  }

  private suspend fun resolveType(): LaunchState {
    return resolveTypeFromBackups()
      .also { log.info("resolved type: $it") }
      .also { cachedType = it }
  }

  // If profile data not available, decides on its own if the site is launched or not
  private suspend fun resolveTypeFromBackups(): LaunchState {
    val registrationRecord = registrationSource.getAccountSettings()
    // Profile data is checked again, since it may have changed while the cached value was emitted.
    resolveFromPlatform(registrationRecord)?.let { return it }

    val isLaunched = hasSufficientSales(registrationRecord)
    log.info("is potentially launched: $isLaunched")

    if (isLaunched) return LaunchState.LAUNCHED_CUSTOM

    val registrationPlatform = registrationRecord.start
    log.info("registration platform: $registrationPlatform")

    return when {
      // Only a start that is a platform and not NOT_SPECIFIED counts as known.
      registrationPlatform.isPlatform() && registrationPlatform != StorePlatform.NOT_SPECIFIED -> { LaunchState.NOT_LAUNCHED_KNOWN }
      else -> { LaunchState.NOT_LAUNCHED_UNKNOWN }
    }
  }

  private fun resolveFromPlatform(registrationRecord: DateRange): LaunchState? {
    val platform = registrationRecord.end
    log.info("platform: $platform")

    return when{
      platform.isInstantSite() -> { LaunchState.LAUNCHED_INSTANT }
      platform.isUnknown().not() -> { LaunchState.LAUNCHED_CUSTOM }
      // Registration alone can mark the site launched, for example a store registered 121 days
      // ago.
      isRegisteredLongAgo(registrationRecord) -> { LaunchState.LAUNCHED_CUSTOM }
      else -> null
    }
  }

  // If sales threshold is passed, considers the site launched
  private suspend fun hasSufficientSales(registrationRecord: DateRange): Boolean {
    // don't need to sync sales for those who registered a long time ago
    val isRegisteredLongAgo = isRegisteredLongAgo(registrationRecord)
    log.info("is registered long ago: $isRegisteredLongAgo")
    // The checks run from cheapest to costliest: the registration date, a local flag, a possible
    // dashboard sync, then a network sales sync.
    if (isRegisteredLongAgo) return true

    // check if has sufficient sales already synced
    val postId = StoreStateHolder.storeIdHolder.storeId!!
    val hasSufficientSalesLocally = withContext(IO) {
      preferences.sp.getBoolean("${KEY_HAS_SUFFICIENT_SALES_PREFIX}_$postId", false)
    }
    log.info("has sufficient sales locally: $hasSufficientSalesLocally")
    if (hasSufficientSalesLocally) return true

    // don't need to sync sales if setup wizard finished
    val isWizardCompleted = isWizardCompleted()
    log.info("is wizard completed: $isWizardCompleted")
    // A completed wizard counts as launched without looking at sales.
    if (isWizardCompleted) return true

    // otherwise, we need to sync sales
    val hasSufficientSales = syncSales(postId)
    log.info("has sufficient sales: $hasSufficientSales")
    return hasSufficientSales
  }

  private suspend fun isWizardCompleted(): Boolean {
    // if it's not setup pending, assume wizard completed
    if (profileSource.isSetupPending().not()) return true

    // check if the dashboard is synced, if not - sync
    if (dashboardSyncState.loaded.get().not()) {
      log.info("perform dashboard sync")
      withContext(IO) { profileSource.syncDashboard() }
    }

    return withContext(IO) { profileSource.isWizardCompleted() }
  }

  private suspend fun syncSales(postId: Long): Boolean {
    // check if the sync is needed
    val sufficientSalesLocally = preferences.sp
      .getBoolean("${KEY_HAS_SUFFICIENT_SALES_PREFIX}_$postId", false)

    // if already synced, don't need to sync
    if (sufficientSalesLocally) return true

    // check if has sufficient sales
    log.info("perform sales sync")
    val salesResult = withContext(IO) { salesSource.syncSalesRequest() }
    // A failed request or null data yields 0.0, which is below the threshold, so the sync is
    // retried on the next resolution.
    val sales = ((salesResult as? Result2.Success<*>)?.value as ChartRange?)
      ?.salesTotal.toDoubleOrZero()

    // compare sales with the threshold
    val hasSufficientSales = sales >= SALES_LAUNCH_THRESHOLD

    // write to prefs if it's true
    if (hasSufficientSales) {
      // Only true is stored, once per store, for example "has_sufficient_sales_42", and this class
      // never clears it.
      preferences.sp.edit {
        putBoolean("${KEY_HAS_SUFFICIENT_SALES_PREFIX}_$postId", true)
      }
    }

    return hasSufficientSales
  }

  companion object {

    /**
     * Shared by every instance and reset to null by onCacheInvalidated.
     */
    private var cachedType: LaunchState? = null

    // the threshold, starting from which, site is considered launched
    private const val SALES_LAUNCH_THRESHOLD = 200.00

    private const val KEY_HAS_SUFFICIENT_SALES_PREFIX = "has_sufficient_sales"

    /**
     * 120 days, which is 10,368,000,000 ms.
     */
    private val registeredLongAgoThreshold = TimeUnit.DAYS.toMillis(120)

    // a missing registration date counts as registered just now
    private fun isRegisteredLongAgo(registrationRecord: DateRange): Boolean {
      // With no date the difference is about 0 ms, so this returns false.
      val registeredAt = registrationRecord.current ?: Date()
      return Date().time - registeredAt.time >= registeredLongAgoThreshold
    }

  }
}
