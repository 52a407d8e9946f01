/*
 * Drives the multiple-account list screen. switchAccount gets the store status of the chosen
 * account off the main thread and, for usable stores, calls activateAccount. activateAccount
 * disconnects any SessionManager client and fetches the account; on success it restarts a cache
 * subscription, tracks analytics and calls reloadAccounts. reloadAccounts loads all accounts on
 * the io scheduler, shows the in-use one in the fragment's active view and diffs the rest into the
 * adapter. Both event-bus handlers also end in reloadAccounts.
 */
package app.accounts.list

import io.reactivex.rxjava3.functions.BiConsumer
import android.os.Handler
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import app.account.Account2
import app.account.AccountDeletedEvent
import app.account.AccountManager
import app.account.AccountsErrorHandler
import app.account.CallbackDispatcher as AccountsLoadedCallback
import app.account.AnalyticsReporter
import app.account.ItemListLoader
import app.account.ListHandler
import app.account.ResultHandler
import app.account.SingleCacheSubscriber
import app.account.TokenErrorHandler
import app.account.TokenLoader
import app.account.TokenFetcher as TokenResultHandler
import app.account.TokenResultUnwrapper
import app.analytics.Analytics2
import app.analytics.AnalyticsManager
import app.analytics.AnalyticsEvent
import app.analytics.Screen2
import app.analytics6.Logger
import app.core2.ValueCallable
import app.notifications2.NotificationHelper
import app.ui.window.UiMessages
import app.views.setVisible
import chat.support.SessionManager
import customers.api.CustomerRepository
import com.ecwid.android.multiaccount.list.MultipleAccountListFragment
import org.greenrobot.eventbus.Subscribe
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.profile3.AccountSettings
import app.profile3.AccountSettingsManager
import org.koin.core.context.GlobalContext
import storestatus.StoreStatus

internal class AccountListPresenter(@JvmField internal val fragment: MultipleAccountListFragment) {

    private val notificationHelper: NotificationHelper = GlobalContext.get().get()
    private val accountRepository = AccountManager
    private val sessionManager = SessionManager
    @JvmField internal val switchHelper = CustomerRepository()
    internal val analyticsScreen = Logger("Multiple Account List")
    internal val analytics = AnalyticsReporter(AnalyticsManager.ScreenTracker(Screen2.MULTIPLE_ACCOUNT_LIST))

    /**
     * Latest cache subscription started by activateAccount; it is disposed before being replaced,
     * so repeated switches leave only one running.
     */
    private var subscription: Disposable? = null

    fun switchAccount(account: Account2) {
        // Without network nothing is loaded and only the absent-network message is shown.
        if (fragment.isNetworkAvailable) {
            fragment.setLoading(true)

            // Every status that reaches this lambda ends by clearing the loading state set above.
            // UPGRADE_REQUIRED first resets the settings to EMPTY and posts reset, then activates
            // without redirect and reloads the settings.
            val handler = TokenResultHandler(account) { status ->
                when (status) {
                    StoreStatus.AVAILABLE -> {
                        activateAccount(account, true)
                    }
                    StoreStatus.UPGRADE_REQUIRED -> {
                        AccountSettingsManager.settings = AccountSettings.EMPTY
                        AccountSettingsManager.eventBus.post("reset")
                        activateAccount(account, false)
                        AccountSettingsManager.reload()
                    }
                    else -> fragment.showStoreUnavailableDialog(status)
                }
                fragment.setLoading(false)
            }
            val onSuccess = TokenResultUnwrapper(handler)
            val onError = TokenErrorHandler(handler)
            val loader = TokenLoader(account)

            // The token loads on the computation scheduler and the outcome arrives on the main
            // thread, where the handler touches the fragment.
            Single.fromCallable(ValueCallable(loader))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onSuccess.invoke(it) },
                    { onError.invoke(it) }
                )
        } else {
            UiMessages.showNetworkAbsentMessage()
        }
    }

    fun activateAccount(account: Account2, redirect: Boolean) {
        // A popup host activity is finished first, even when the network check below then fails.
        if (fragment.isPopup) {
            fragment.requireActivity().finish()
        }
        if (fragment.isNetworkAvailable) {
            // Clears shown notifications, then disconnects and detaches any open client session
            // before the account is fetched.
            notificationHelper.getNotificationManager()?.cancelAll()
            val session = SessionManager.client
            if (session != null) {
                val log = session.logger
                log.log("logout(): started", null)
                session.disconnect()
                session.session = null
                log.log("logout(): finished", null)
            }
            // The id is widened to Long for the fetch; a failed result shows the store-unavailable
            // dialog with UNKNOWN status.
            accountRepository.fetchAccount(account.id.toLong(), ResultHandler(redirect) {
                storeId ->
                if (storeId.isSuccess) {
                    subscription?.dispose()
                    subscription = Single.create(SingleCacheSubscriber())
                        .subscribeOn(Schedulers.io())
                        // The consumer reads neither the value nor the error (Kotlin sees its Java types as non-null).
                        .subscribe(AccountEventConsumer(this, account) as BiConsumer<in Unit?, in Throwable?>)
                    analytics.trackEvent(AnalyticsEvent.MULTI_ACCOUNT_SWITCH)
                    // Posting defers the scroll to the current thread's looper, so it runs after
                    // this callback returns.
                    Handler().post(ScrollToTopRunnable(fragment))
                    reloadAccounts()
                } else if (storeId.isFailure) {
                    fragment.showStoreUnavailableDialog(StoreStatus.UNKNOWN)
                }
            }
            )
        } else {
            UiMessages.showNetworkAbsentMessage()
        }
    }

    /**
     * Only accounts with inUse set feed the active view, and only the first of them is shown; with
     * none, the view keeps its previous data.
     */
    fun reloadAccounts() {
        val remoteAccounts = ListHandler { accounts ->
            val activeAccounts = arrayListOf<Account2>()
            accounts.forEach { if (it.inUse) activeAccounts.add(it) }
            if (!activeAccounts.isEmpty()) {
                fragment.activeAccountView.setData(activeAccounts.first())
            }
            val otherAccounts = arrayListOf<Account2>()
            accounts.forEach { if (!it.inUse) otherAccounts.add(it) }
            // The other-accounts section is hidden when that list is empty.
            fragment.otherSection.setVisible(otherAccounts.isNotEmpty())
            val adapter = fragment.adapter
            // The diff must run before the adapter's list is cleared, because the callback holds
            // that same list as its old items.
            val result: DiffUtil.Callback = AccountDiffCallback(adapter.accounts, otherAccounts)
            val diffResult = DiffUtil.calculateDiff(result, true)
            val items = adapter.accounts
            items.clear()
            items.addAll(otherAccounts)
            // Dispatching after the swap lets the adapter animate against the new contents.
            diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
        }
        val onLoaded = AccountsLoadedCallback(remoteAccounts, 0)
        val loader = ItemListLoader
        // Loading runs on the io scheduler; results reach the ListHandler on the main thread, and
        // errors go to AccountsErrorHandler.
        Single.fromCallable { loader.invoke() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onLoaded.invoke(it) },
                { AccountsErrorHandler.invoke(it) }
            )
    }

    @Subscribe
    fun onAccountActivatedEvent(event: AccountDeletedEvent) {
        reloadAccounts()
    }

    @Subscribe
    fun onAccountDeleted(event: AccountDeletedEvent) {
        analytics.trackEvent(AnalyticsEvent.MULTI_ACCOUNT_DELETE)
        reloadAccounts()
    }
}
