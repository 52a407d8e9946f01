/*
 * Turns an authorization code and state into an accepted, rejected or failed outcome and publishes
 * it, tagged with the request id, on a shared flow. launchAuthFlow runs on the process lifecycle
 * scope and calls authenticate, which wraps authorize and maps any throwable to an Error carrying
 * the Retrofit status, or -1 when there is none. authorize exchanges the code on IO and checks the
 * returned scope. On acceptance, syncLatestStats saves the account, waits for the account fetch
 * callback, then runs logout. logout clears notifications, session and the analytics user, starts
 * three background marker writes, and retries the settings request before the app logout and stats
 * invalidation.
 */
package app.auth2

import app.account.AccountManager
import app.account.AnalyticsReporter
import app.analytics.Analytics2
import app.analytics.AnalyticsManager
import app.analytics.AnalyticsEvent
import app.analytics.Screen2
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ecwid.android.EcwidApplication
import com.ecwid.android.data.lateststats.api.network.LatestStatsApi
import com.ecwid.android.retrofit.RetrofitError
import com.ecwid.android.utils.NonFatalExceptionsManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import app.notifications2.NotificationHelper
import app.auth4.AuthResult
import org.koin.java.KoinJavaComponent.inject
import app.product.sync.ProductsModel
import app.profile3.AccountSettings
import app.profile3.AccountSettingsManager
import app.auth.oauth.SessionHelper
import settings.SettingsStore
import app.storage2.MarkNewGalleryMessageShown
import app.storage2.MarkSampleProductsLoaded
import app.storage2.MarkUserNoNeedShipping
import app.auth3.SyncController
import tracking.Analytics
import app.core2.IgnoreThrowable
import app.core2.checkAuthScope
import app.core2.UnitCallback

object AuthManager {
    private val app: EcwidApplication = EcwidApplication.instance
    internal val settingsStore: SettingsStore by lazy { SettingsStore() }
    private val nonFatalExceptionsManager = NonFatalExceptionsManager
    private val sessionHelper: SessionHelper by lazy { SessionHelper() }
    internal val latestStatsApi: LatestStatsApi by lazy { LatestStatsApi() }
    private val notificationHelper: NotificationHelper by inject(NotificationHelper::class.java)
    private val syncService: ProductsModel by lazy { ProductsModel }
    private val apiService: AccountSettingsManager by lazy { AccountSettingsManager }
    private val sessionManager: SyncController by inject(SyncController::class.java)
    internal val statsRepository: AccountManager by lazy { AccountManager }
    /**
     * Events tracked through this reporter are attributed to the WELCOME screen.
     */
    private val welcomeState: AnalyticsReporter by lazy { AnalyticsReporter(AnalyticsManager.ScreenTracker(Screen2.WELCOME)) }

    /**
     * With default settings this flow has no replay, so a result emitted while nobody collects is
     * lost; with collectors, emit suspends until each has received it.
     */
    val authResults = MutableSharedFlow<AuthHandlerResult>()

    private suspend fun authenticate(code: String, state: String): AuthHandlerResult.AuthStatus {
        return try {
            authorize(code, state)
        } catch (e: Throwable) {
            // Only a RetrofitError cause supplies a code; a wrapped 402 gives Error(402), while a
            // missing storeId, whose exception has no such cause, gives Error(-1).
            val statusCode = (e.cause as? RetrofitError)?.statusCode ?: -1
            nonFatalExceptionsManager.recordNonFatal(e)
            AuthHandlerResult.AuthStatus.Error(statusCode)
        }
    }

    /**
     * Exposed as a static method so Java callers can start the flow without the object instance.
     */
    @JvmStatic
    fun launchAuthFlow(code: String, state: String, requestId: String) {
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            val status = authenticate(code, state)
            // Sync runs for every error except 402, including -1; accepted, rejected and 402
            // results are emitted without it.
            if (status is AuthHandlerResult.AuthStatus.Error && !status.isUnauthorized) {
                withContext(Dispatchers.IO) { sessionManager.sync() }
            }
            authResults.emit(AuthHandlerResult(status, requestId))
        }
    }

    data class AuthHandlerResult(val status: AuthStatus, val requestId: String) {
        sealed interface AuthStatus {
            object AuthAccepted : AuthStatus
            object AuthRejected : AuthStatus
            /**
             * Only 402 counts as unauthorized, so Error(-1) and Error(500) both report false.
             */
            data class Error(val code: Int) : AuthStatus { val isUnauthorized: Boolean = code == 402 }
        }
    }

    suspend fun authorize(code: String, state: String): AuthHandlerResult.AuthStatus {
        val result: AuthResult = withContext(Dispatchers.IO) { sessionHelper.exchangeCode(code, state) }
        // A null scope is checked as an empty string rather than failing.
        val accepted = withContext(Dispatchers.IO) { checkAuthScope(result.scope.orEmpty()) }

        return if (!accepted) {
            AuthHandlerResult.AuthStatus.AuthRejected
        } else {
            syncLatestStats(result)
            AuthHandlerResult.AuthStatus.AuthAccepted
        }
    }

    suspend fun syncLatestStats(authResult: AuthResult) {
        // A missing storeId or token throws, so authorize fails and nothing is saved.
        val storeId = authResult.storeId ?: throw IllegalArgumentException("Required value was null.")
        val token = authResult.accessToken ?: throw IllegalArgumentException("Required value was null.")
        // A missing role is stored as an empty string.
        val role = authResult.role ?: ""

        withContext(Dispatchers.IO) { settingsStore.saveAccount(storeId, token, role) }

        // Suspends until fetchAccount calls back; the callback carries no error path, so if it
        // never fires this waits until the coroutine is cancelled.
        suspendCancellableCoroutine<Unit> { continuation ->
            statsRepository.fetchAccount(storeId) { continuation.resume(Unit) }
        }

        logout()
    }

    suspend fun logout() {
        welcomeState.trackEvent(AnalyticsEvent.MULTI_ACCOUNT_ADD)

        notificationHelper.getNotificationManager()?.cancelAll()
        app.sessionState.setActive(false)

        Analytics.User.clearUserId()

        val profileSyncStatus = apiService.profileSyncState

        // Each marker write runs on the IO scheduler with errors discarded, and logout does not
        // wait for it, so it may finish after logout returns.
        Single.fromCallable(MarkUserNoNeedShipping(profileSyncStatus)::invoke)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UnitCallback, IgnoreThrowable)

        Single.fromCallable(MarkSampleProductsLoaded(profileSyncStatus)::invoke)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UnitCallback, IgnoreThrowable)

        Single.fromCallable(MarkNewGalleryMessageShown(profileSyncStatus)::invoke)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UnitCallback, IgnoreThrowable)

        // If every retry fails, the exception leaves logout here, so the application logout and invalidate are
        // skipped.
        retryRequest(3)

        app.logout()
        // Reached only when retryRequest eventually succeeds.
        withContext(Dispatchers.IO) { latestStatsApi.invalidate() }
    }

    // Retries until maxRetries is used up, but never when the server answers 402.
    suspend fun retryRequest(maxRetries: Int): AccountSettings =
        try {
            // Bridges the callback API: the success callback resumes with the settings, and the
            // failure callback resumes with the exception handled by the catch below.
            suspendCancellableCoroutine<AccountSettings> { continuation ->
                apiService.requestSettingsWithRetry(
                    { continuation.resume(it) },
                    continuation::resumeWithException
                )
            }
        } catch (ex: Throwable) {
            // Null when the failure has no RetrofitError cause, in which case only the retry count
            // decides.
            val statusCode = (ex.cause as? RetrofitError)?.statusCode

            // retryRequest(3) allows up to four attempts, with counts 3, 2, 1 and 0, and rethrows
            // the last failure; a 402 rethrows at once, whatever count remains.
            when {
                maxRetries <= 0 -> throw ex
                statusCode == 402 -> throw ex
                else -> retryRequest(maxRetries - 1)
            }
        }
}
