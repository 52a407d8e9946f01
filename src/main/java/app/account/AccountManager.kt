/*
 * Shared account state and account-switch steps. Other handlers share the lazily injected
 * InstallationManager, the TokenSource and the StoreStorage held here. fetchAccount runs a fetch
 * off the main thread and reports back on it. checkMultipleAccounts syncs setup state and may
 * reset and upload it. clearUserData wipes local settings, the store record, cached HTTP clients
 * and repositories, in that order.
 */
package app.account

import app.core2.RetrofitHolder
import app.parse.InstallationManager
import app.setup.state.ResetSetupStateAction
import app.setup.state.SetupStateStore
import app.subscription.ApplicationState
import com.ecwid.android.data.store.api.storage.StoreStorage
import di.RepositoryFeature
import com.ecwid.android.utils.NonFatalExceptionsManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import org.koin.java.KoinJavaComponent.inject
import storestatus.TokenSource
import subscription.SubscriptionRepository

object AccountManager {

    val logger: sn0.b_2 = sn0.c_2.b(MultipleAccountService::class.java)

    val accountService = MultipleAccountService
    /**
     * Koin's inject is lazy, so the InstallationManager is resolved only on the first value
     * access.
     */
    internal val settingsLazy: Lazy<InstallationManager> = inject(InstallationManager::class.java)
    val tokenSource = TokenSource()
    val storage = StoreStorage()

    /**
     * A nullable token is wrapped so it can be emitted by Single.fromCallable, which does not
     * accept a null result.
     */
    data class TokenResult(val tokenOrNull: String?)

    @JvmStatic
    fun fetchAccount(id: Long, completion: (Result<Unit>) -> Unit) {
        // Settings are cleared synchronously on the caller's thread before the fetch is scheduled.
        settingsLazy.value.clearInstallation()
        settingsLazy.value.setArticleChannel(false)
        val fetch = FetchAccountCallable(id)
        val onSuccess = ClearDataCallback(completion)
        val onError = ErrorResultCallback(completion)
        // The callable runs on the IO scheduler, and completion is always called on the main
        // thread, through one of the two callbacks.
        Single.fromCallable(fetch::invoke)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess::invoke, onError::invoke)
    }

    /**
     * Runs on the caller's thread. IOExceptions from either stage are recorded and logged rather
     * than thrown; other exceptions propagate.
     */
    @JvmStatic
    fun checkMultipleAccounts(processing: Boolean) {
        val setupStateStore = SetupStateStore()
        try {
            // A true sync result returns early. A false result or an IOException falls through to
            // the subscription check.
            if (setupStateStore.syncFromServer()) {
                return
            }
        } catch (e: IOException) {
            NonFatalExceptionsManager.recordNonFatal(e)
            logger.error("MultipleAccountModel error ${e.message}")
        }
        try {
            val status = SubscriptionRepository().fetchSubscriptionStatus()
            // A reset happens when processing is true or the status is TRIAL. For example,
            // processing=false with a non-trial status does nothing more.
            if (processing || status.status == ApplicationState.TRIAL) {
                // Marks the store as being reset while the reset action runs
                val resetInProgress = SetupStateStore.applyingRemote
                resetInProgress.set(true)
                // The finally block clears the flag even if the reset throws, so the store is
                // never left marked as applying.
                try {
                    ResetSetupStateAction.invoke(setupStateStore)
                } finally {
                    resetInProgress.set(false)
                }
                // The upload runs only after the flag is cleared, and only if the reset did not
                // throw.
                setupStateStore.uploadState()
            }
        } catch (e: IOException) {
            NonFatalExceptionsManager.recordNonFatal(e)
            logger.error("MultipleAccountModel error ${e.message}")
        }
    }

    /**
     * The value must be a Number or a ClassCastException is thrown. toInt truncates, so 2.9
     * becomes 2.
     */
    class IntCallback(private val listener: (Int) -> Unit) : Function1<Any, Unit> {
        override fun invoke(count: Any) {
            listener((count as Number).toInt())
        }
    }

    fun addCallback(callback: (Int) -> Unit) {
        val wrapper = IntCallback(callback)
        accountService.loadAccountCount(wrapper)
    }

    fun clearUserData(accountId: Long) {
        settingsLazy.value.clearInstallation()
        settingsLazy.value.setArticleChannel(false)
        accountService.deleteStore(accountId)
        val cache = RetrofitHolder.serviceCache.value
        // Locks on the cache itself, so code synchronizing on the same object never sees it
        // half-cleared.
        synchronized(cache) {
            cache.clientCache.clear()
        }
        RetrofitHolder.clear()
        RepositoryFeature.holder.get().reset()
    }
}
