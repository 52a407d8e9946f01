/*
 * Fetches the subscription status on the io scheduler, writes its state name and dates into
 * preferences, and then hands the stored status back to the caller. loadAndSaveStatus does all of
 * this work. The two suspend wrappers turn its success and error callbacks into a Result, and
 * loadStatusWithRetry only reads what is already stored. A successful load also copies known
 * states into an analytics user property. A failed load records a non-fatal and may set that
 * property to a fallback state.
 */
package app.status2

import android.annotation.SuppressLint
import app.analytics.Analytics2
import app.analytics.AnalyticsManager
import app.prefs.PreferencesStore
import app.subscription.ApplicationState
import app.subscription.ApplicationStatus
import com.ecwid.android.retrofit.RetrofitError
import com.ecwid.android.utils.NonFatalExceptionsManager
import com.google.android.play.core.appupdate.f_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import subscription.SubscriptionRepository

/**
 * This class is responsible to load and store Application status and its dates.
 */
class ApplicationStatusRepository(
    private val exceptionsManager: NonFatalExceptionsManager,
    private val statusStorage: AnalyticsManager.UserProperties
) {

    /**
     * Has no members and carries no state.
     */
    class RetryHolder

    /**
     * Both suspend wrappers pass its fetchSubscriptionStatus to loadAndSaveStatus as the loader.
     */
    private val statusLoader = SubscriptionRepository()
    /**
     * Calling a() returns the stored ApplicationStatus, while the property a, cast to
     * PreferencesStore, gives the preferences that loads write into.
     */
    private val preferencesStore = f_2()
    private val retryHolder = RetryHolder()

    /**
     * Method doesn't try to load application status just returns already loaded.
     */
    suspend fun loadStatusWithRetry(): ApplicationStatus {
        // Runs on Dispatchers.IO and returns only what preferencesStore.a() yields, with no fetch.
        return withContext(Dispatchers.IO) { preferencesStore.a() }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun loadStatusWithRetryLater(): Result<ApplicationStatus> {
        // Suspends until the Single ends, which happens through exactly one of the two callbacks.
        // A failure therefore comes back as Result.failure instead of being thrown.
        return suspendCancellableCoroutine { continuation ->
            loadAndSaveStatus(
                statusLoader::fetchSubscriptionStatus,
                { status -> continuation.resume(Result.success(status)) },
                { throwable -> continuation.resume(Result.failure(throwable)) }
            )
        }
    }

    @SuppressLint("CheckResult")
    fun loadAndSaveStatus(
        loadCallable: () -> ApplicationStatus,
        onSuccess: (ApplicationStatus) -> Unit,
        onException: (Throwable) -> Unit
    ): Disposable {
        // The loader runs on io, and everything after observeOn runs on the main thread. Because
        // doOnSuccess runs before subscribe, the preferences are written before onSuccess is
        // called.
        return Single.fromCallable(FunctionCallable(loadCallable))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { loadedStatus ->
                val storageName = loadedStatus.status.getStorageName()
                val store = preferencesStore.a as PreferencesStore
                store.preferences.edit().putString("status", storageName).apply()
                val preferences = store.preferences
                val dateInterval = loadedStatus.startDate
                // Each date is written only when it is non-null, so a null date leaves the earlier
                // stored value in place.
                if (dateInterval != null) {
                    preferences.edit().putLong("dateInterval", dateInterval.time).apply()
                }
                val expirationDate = loadedStatus.expirationDate
                if (expirationDate != null) {
                    preferences.edit().putLong("expirationDate", expirationDate.time).apply()
                }
            }
            .subscribe({ applicationStatus ->
                val status = preferencesStore.a()
                onSuccess(status)

                // ACTIVE, SUSPENDED and TRIAL are copied to the analytics property. UNDEFINED
                // after a successful call is recorded as a non-fatal, and every other state is
                // ignored.
                when (status.status) {
                    ApplicationState.ACTIVE,
                    ApplicationState.SUSPENDED,
                    ApplicationState.TRIAL -> {
                        statusStorage.setApplicationStatus(status.status)
                    }

                    ApplicationState.UNDEFINED -> {
                        val exception = IllegalStateException("Method GET /application was executed successfully but status is still UNDEFINED")
                        exceptionsManager.recordNonFatal(exception)
                    }

                    else -> {
                        // do nothing
                    }
                }
            }) { throwable ->
                onException(throwable)
                // The error is recorded after the caller's onException has already run.
                exceptionsManager.recordNonFatal(throwable)

                val cause = throwable.cause
                // A 402 in the cause marks the user ACTIVE. Otherwise the state becomes UNDEFINED
                // only when no "status" was ever stored; for example, a first-launch network
                // failure leads to UNDEFINED.
                if (cause is RetrofitError && cause.statusCode == 402) {
                    statusStorage.setApplicationStatus(ApplicationState.ACTIVE)
                } else if (!(preferencesStore.a as PreferencesStore).preferences.contains("status")) {
                    statusStorage.setApplicationStatus(ApplicationState.UNDEFINED)
                }
            }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun loadStatusWithPayments(): Result<ApplicationStatus> {
        // Works the same way as loadStatusWithRetryLater, with the same loader and the same Result
        // handling.
        return suspendCancellableCoroutine { continuation ->
            loadAndSaveStatus(
                statusLoader::fetchSubscriptionStatus,
                { status -> continuation.resume(Result.success(status)) },
                { throwable -> continuation.resume(Result.failure(throwable)) }
            )
        }
    }

}
