/*
 * Wipes locally stored user state at two depths behind the DataResetAction interface. reset
 * cancels pending sync work, clears rating and plan preferences and cache state, then clears the
 * latest stats in the user Realm. clearData goes further: it empties every preference file outside
 * a kept list, calls tracker.sync(), runs the same preference clearing, and deletes all objects in
 * the user and profile Realms inside the callback it passes to reviewStore.cancelAll.
 */
package app.resetcache

import app.account.CacheStateManager
import app.account.PreferencesProvider
import app.account.PreferencesProvider.PreferenceFile
import app.auth3.SyncController
import app.datareset.DataResetAction
import app.events.EventBus
import app.plan.Analytics
import app.rating.PreferencesHolder
import app.realm2.DeleteAllFirstRef
import app.realm2.DeleteAllSecondRef
import app.realm2.LegacyRealm
import app.realm2.RealmHelper
import app.sync2.SyncService
import lateststats.LatestStatsClearer
import lateststats.LatestStatsStorage
import io.realm.kotlin.RealmConfiguration

class DataResetter(
    private val sharedPrefsManager: PreferencesProvider,
    private val tracker: SyncController,
    private val reviewStore: SyncService,
    private val launchStore: RealmHelper,
    private val preferences: PreferencesHolder,
    private val planRepository: Analytics,
    private val cacheManager: EventBus,
    private val resetCallback: LatestStatsStorage,
) : DataResetAction {

    override fun reset() {
        // No callback is passed here, unlike in clearData, so the stats clearing below runs
        // directly rather than through cancelAll.
        reviewStore.cancelAll(null)

        clearPreferences()
        LegacyRealm.writeUserRealm(LatestStatsClearer(resetCallback))
    }

    override fun clearPreferences() {
        // Removes the rating and blog dialog keys one by one, so other entries in this store
        // survive; apply() writes asynchronously.
        preferences.store.preferences.edit().run {
            remove("LAUNCHES_KEY")
            remove("RATE_DENIED_KEY")
            remove("RATE_DENIED_TIME_KEY")
            remove("RATE_DIALOG_KEY")
            remove("BLOG_DIALOG_KEY")
            remove("RATE_DIALOG_FIRST_APPEAR_KEY")
            remove("BLOG_DIALOG_FIRST_APPEAR_KEY")
            remove("RATE_RERUN_INITIATED_KEY")
            remove("DEV_SHOW_RATE_INQUIRER_KEY")
            remove("DEV_SHOW_BLOG_INQUIRER_KEY")
            apply()
        }

        // The ?. chain skips the removal when the plan storage has no preferences object.
        planRepository.planStore.storage.preferences?.edit()?.remove("app_plan")?.apply()
        planRepository.clear()
        // Iterates under CacheStateManager.lock, so code taking the same lock cannot change the
        // listener list mid-loop.
        synchronized(CacheStateManager.lock) {
            for (cache in CacheStateManager.registeredListeners) {
                cache.onCacheInvalidated()
            }
            CacheStateManager.logTag.debug(CacheStateManager.registeredListeners, "clearCacheState() -> {}")
        }
        cacheManager.clear()
    }


    override fun clearData() {
        // Preference files that are kept when the user data is cleared
        val keptFiles = listOf(
            PreferenceFile.INSTAGRAM_PROMO,
            PreferenceFile.APP_VERSION,
            PreferenceFile.ORDER_REMINDER,
            PreferenceFile.LIGHTSPEED_PAYMENTS_PROMO_BANNER,
            PreferenceFile.BILLING_PURCHASES,
            PreferenceFile.BILLING_REMINDER,
            PreferenceFile.PAYWALL,
            PreferenceFile.SHOP_APP_BANNER,
            PreferenceFile.STORE_PERSISTENT,
        )
        // Example: with values A, B and STORE_PERSISTENT, only A and B are cleared, each through
        // its own editor.
        PreferenceFile.values()
            .filter { it !in keptFiles }
            .asSequence()
            .map(sharedPrefsManager::getPreferences)
            .forEach {
                it.edit().run {
                    clear()
                    apply()
                }
            }
        tracker.sync()
        clearPreferences()
        reviewStore.cancelAll {
            // Each cast throws ClassCastException if that realm's configuration is not a
            // RealmConfiguration, which stops the deletes that follow it.
            LegacyRealm.write(launchStore.getUserRealm().configuration as RealmConfiguration, DeleteAllFirstRef)
            LegacyRealm.write(launchStore.getProfileRealm().configuration as RealmConfiguration, DeleteAllSecondRef)
        }
    }
}
