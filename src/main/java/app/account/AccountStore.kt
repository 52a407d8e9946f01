/*
 * Manages the locally stored store accounts and which store is current. It keeps the current store
 * id in step across the AnalyticsTracker preference, RemoteLog, Analytics2 and Branch. It also
 * clears or deletes store data in the settings, profile and user Realm configs and invalidates the
 * shared CacheManager afterwards. setStoreId and clearStoreId are the two paths that change the
 * current id, and the reset, refresh and sign-up flows go through them.
 */
package app.account

import account.UserAccount
import accountcount.LoadAccountCountAction
import app.account2.CreateOwnerAccountAction
import app.account2.DeleteStoreByIdAction
import app.account2.LoadUserAccountAction
import app.account2.SetAccountTextAction
import accountdata.StoreContext
import accountupdate.OnAccountUpdatedAction
import app.analytics.Analytics2
import app.analytics.UserProperty
import cache.CacheManager
import com.ecwid.android.data.store.api.storage.StoreStorage
import com.ecwid.android.utils.NonFatalExceptionsManager
import app.core2.AnalyticsTracker
import di.RepositoryFeature
import injection.Injector as Injection
import io.branch.referral.Branch
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogFactory
import realm.DeleteAllProfileAction
import app.realm2.DeleteAllTypesAction
import realm.RealmConfigs
import realm.RealmRunner
import remotelog.RemoteLog
import app.auth3.SyncController
import lateststats.LatestStatsClearer as ClearLatestStatsAction
import lateststats.LatestStatsStorage
import storeactions.ResetStoresAction
import app.sync2.SyncService

object AccountStore {
    @JvmField val instance: AccountStore = this
    @JvmField val LOG = LogFactory.create("MultipleAccountService")
    /**
     * Shared StoreStorage instance; SetStoreNameAction and StoreLoader reach it through this
     * field, so all account reads and writes go through one storage.
     */
    @JvmField val accountStorage = StoreStorage()
    @JvmField val tracker = LatestStatsStorage()
    @JvmField val cacheManagerLazy = Injection.inject(CacheManager::class.java)
    /**
     * The Lazy is resolved through .value at first use, not when the object is created.
     */
    @JvmField val sessionManagerLazy = Injection.inject(SyncController::class.java)
    /**
     * Used only as a monitor, so reads and writes of storeIdPref in setStoreId and clearStoreId do
     * not interleave.
     */
    @JvmField val storeIdLock = AnalyticsTracker.INSTANCE
    @JvmField val analyticsEvents = Analytics2
    @JvmField val preferenceStore = RemoteLog
    @JvmField val exceptionManager = NonFatalExceptionsManager

    @JvmStatic
    fun loadAccountCount(callback: (Int) -> Unit) {
        // The Realm read returns an untyped result, so it is cast to Number before toInt. On error
        // only a log line is written and the callback is never invoked.
        Single.fromCallable { (RealmRunner.read(RealmConfigs.settingsConfig(), LoadAccountCountAction(accountStorage)) as Number).toInt() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ count -> callback(count) }, { throwable -> LOG.error("getAccountCount {}", throwable.message) })
    }

    @JvmStatic
    fun resetStoreState() {
        // Reset rows first, then drop the current id, then invalidate the cache, so nothing cached
        // survives for the old store.
        RealmRunner.write(RealmConfigs.settingsConfig(), ResetStoresAction(accountStorage))
        clearStoreId()
        cacheManagerLazy.value.invalidate()
    }

    @JvmStatic
    fun refreshStoreState() {
        // With no store id in the last sync, 0 is passed, so DeleteStoreByIdAction is asked to
        // delete id 0.
        val storeId = sessionManagerLazy.value.getLastSync().storeId ?: 0L
        RealmRunner.write(RealmConfigs.settingsConfig(), DeleteStoreByIdAction(accountStorage, storeId))
        clearStoreId()
        cacheManagerLazy.value.invalidate()
    }

    @JvmStatic
    fun signUp(storeId: Long, storeName: String) {
        // The owner account is created before the id is made current.
        accountStorage.updateAccount(storeId, CreateOwnerAccountAction(storeName))
        setStoreId(storeId)
        analyticsEvents.userProperties.setBooleanProperty(UserProperty.SIGNED_UP, true)
    }

    @JvmStatic
    fun setStoreId(storeId: Long) {
        // An id of 0 is still stored, but it is logged as a warning.
        if (storeId != 0L) {
            LOG.debug(storeId, "setStoreId({})")
        } else {
            LOG.warn("setStoreId(0)")
        }

        synchronized(storeIdLock) {
            val newId = storeId.toString()
            // The old value is read before overwriting so a change can be detected.
            val oldId = AnalyticsTracker.storeSettings.storeIdPref.get()
            AnalyticsTracker.setUserId(newId)
            AnalyticsTracker.storeSettings.storeIdPref.set(newId)
            // GMV is reset only on a real change: old "42" and new "42" keep it, while old "42"
            // and new "7" reset it.
            if (newId != oldId) {
                AnalyticsTracker.resetStoreGmv()
            }
        }

        preferenceStore.logger.storeId = storeId.toInt()
        analyticsEvents.setUserId(storeId)
        // Id 0 gets no Branch identity.
        if (storeId != 0L) {
            // Updates the Branch identity when it differs from the stored one
            Branch.getInstance().setIdentity(storeId.toString())
        }
    }

    @JvmStatic
    fun setStoreName(id: Long, value: String) {
        accountStorage.updateAccount(id, SetAccountTextAction(value))
    }

    @JvmStatic
    fun setStoreSettings(id: Long, settings: String) {
        accountStorage.updateAccount(id, OnAccountUpdatedAction(settings))
    }

    @JvmStatic
    fun deleteStore(id: Long) {
        // Clears the in-memory store context before any Realm work.
        StoreContext.cache.clear()
        // The account is loaded before local data is wiped; EMPTY means no stored account, and the
        // repositories' reset is skipped.
        val account = RealmRunner.read(RealmConfigs.settingsConfig(), LoadUserAccountAction(accountStorage, id))
        if (account != UserAccount.EMPTY) {
            RepositoryFeature.holder.get().reset()
        }
        // The profile and user wipes are passed as a block to cancelAll. They delete every object
        // of those configs, whatever the id is; id is only used for the account lookup above.
        SyncService.cancelAll {
            RealmRunner.write(RealmConfigs.profileConfig(), DeleteAllProfileAction)
            RealmRunner.write(RealmConfigs.userConfig(), DeleteAllTypesAction)
        }
        cacheManagerLazy.value.invalidate()
        // Latest stats live in the default Realm config, so they are cleared separately.
        RealmRunner.writeDefault(ClearLatestStatsAction(tracker))
    }

    @JvmStatic
    suspend fun launchSuspend() {
        // Runs refreshStoreState on the IO dispatcher and suspends the caller until it finishes.
        withContext(Dispatchers.IO, RefreshAccountsContinuation)
    }

    @JvmStatic
    fun clearStoreId() {
        LOG.info("setStoreId(null)")
        synchronized(storeIdLock) {
            val previousStoreId = AnalyticsTracker.storeSettings.storeIdPref.get()
            // Skips a null or blank id and an id already carrying the marker. For example "42"
            // becomes "last logged with: 42", and a second call leaves it as is instead of nesting
            // the prefix.
            if (previousStoreId != null && !previousStoreId.isBlank() && !previousStoreId.contains("last logged with:")) {
                val userId = "last logged with: $previousStoreId"
                AnalyticsTracker.setUserId(userId)
                AnalyticsTracker.storeSettings.storeIdPref.set(userId)
                AnalyticsTracker.resetStoreGmv()
            }
        }

        // Unlike the preference above, these are cleared on every call.
        preferenceStore.logger.storeId = null
        analyticsEvents.setUserId(null)

        // Clears the Branch identity and resets the credits of every bucket
        Branch.getInstance().logout()
    }
}
