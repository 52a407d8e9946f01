/*
 * Drives a customer list screen by reacting to EventBus events about customer changes and sync
 * progress. Each event reschedules a list update, stops the refresh indicator or recomputes which
 * fragment views are visible. The presenter keeps a nullable fragment plus a lateinit list
 * controller and mode, which must be assigned before any handler, refreshView or onDestroy runs.
 * Selecting a customer builds a CustomerSelectedEvent with the current search query and then
 * clears the controller query. Search outcomes are logged as "customer_searched" only when the
 * analytics settings enable it.
 */
package app.customers.list

import app.account.AccountChangeTracker
import app.api.AnalyticsTracker
import app.contacts.Customer
import app.core2.RxUtils
import app.customer.di.CustomerListStore
import app.customers.cache.CustomerCacheHelper
import app.customer4.LoadAllCustomersAction
import app.customers.events.CustomerChangedEvent
import app.customers.events.CustomerSelectedEvent
import app.customers.events.EmptyAction
import app.customers.sync.CustomersSyncCompleteEvent
import app.customers.sync.CustomersSyncErrorEvent
import app.customers.sync.CustomersSyncStartedEvent
import app.customers.sync.CustomersUpdatedEvent
import app.logging.Logger
import app.mvp.Bindable
import app.network2.CustomerSync
import app.network2.ListDispatcher
import app.paging.list.PagedListController
import app.query.CouponQuery
import app.analytics6.LogSink
import app.search.FeedbackEvent
import app.transition2.TransitionUtils
import app.views.ViewUtils
import android.view.View
import com.ecwid.android.customers.list.view.CustomersListFragment
import customer.events.CustomerCreationResult
import org.greenrobot.eventbus.ThreadMode
import um0.c_2
import org.greenrobot.eventbus.Subscribe as j_2

/**
 * Presenter for [CustomersListFragment].
 */
internal class CustomersListPresenter(
    internal val analytics: CustomerListStore,
    private val syncManager: CustomerSync,
    @JvmField internal val customerCache: CustomerCacheHelper,
    @JvmField internal val router: LogSink,
    @JvmField internal val logger: Logger
) : Bindable<Any> {

    /**
     * Lateinit: every event handler calls scheduleUpdate on it, so reaching one before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listController: PagedListController<Customer, CouponQuery?>

    /** [listController], as the list actions name it. */
    val listState: PagedListController<Customer, CouponQuery?>
        get() = listController
    /**
     * Lateinit and read by refreshView, so it must be set before that method is first called.
     */
    lateinit var mode: ListMode
    /**
     * Null when no view is attached and after onDestroy; every UI step goes through a null check
     * and is skipped while this is null.
     */
    var fragment: CustomersListFragment? = null
    /**
     * Picks the search placeholder over the empty placeholder in updateViewState, and gates
     * trackSearchResult.
     */
    var searchActive = false
    /**
     * Carried into CustomerSelectedEvent as is, possibly null.
     */
    var searchQuery: String? = null

    // Closes the search of the attached fragment when triggered.
    internal val debouncer: AccountChangeTracker = AccountChangeTracker {
        // Copies the mutable property to a local so the null check and the call use one read.
        val fragment = fragment
        fragment?.closeSearch()
    }

    /**
     * Clears the controller listeners and unregisters the debouncer before dropping the fragment,
     * so late callbacks find no fragment to touch.
     */
    override fun onDestroy() {
        c_2.b().n(this)
        debouncer.unregister()
        listController.clearListeners()
        fragment = null
    }

    /**
     * Subscribe with MAIN delivers these handlers on the Android main thread, where view updates
     * are allowed.
     */
    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onCustomerChanged(event: CustomerChangedEvent?) {
        listController.scheduleUpdate()
    }

    /**
     * Sticky subscription, so a result posted before this presenter subscribed is still delivered.
     * No threadMode is given, so EventBus's default POSTING thread applies.
     */
    @j_2(sticky = true)
    fun onCustomerCreationResult(result: CustomerCreationResult) {
        // Only results tagged for customer selection are handled; every other tag is ignored.
        if (result.requestTag != "create_customer_for_selection") {
            return
        }

        c_2.b().l(result)
        selectCustomer(result.customer)
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onCustomersNamesFilled(event: EmptyAction?) {
        logger.log("onCustomersNamesFilled()")
        listController.scheduleUpdate()
        fragment?.stopRefreshing()
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onCustomersSyncComplete(event: CustomersSyncCompleteEvent?) {
        logger.log("onCustomersSyncComplete()")
        // Builds a load action over the sync manager's repository and runs it through
        // RxUtils.subscribeAsync with the list dispatcher.
        val action = LoadAllCustomersAction(syncManager.customersRepository)
        RxUtils.subscribeAsync(ListDispatcher.instance, null, action, 2)
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onCustomersSyncError(event: CustomersSyncErrorEvent?) {
        logger.log("onCustomersSyncError()")
        // A failed sync only stops the spinner and leaves the list contents as they are.
        fragment?.stopRefreshing()
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onCustomersSyncStarted(event: CustomersSyncStartedEvent?) {
        logger.log("onCustomersSyncStarted()")
        // Recomputes the views so an empty list shows the placeholders while the sync runs.
        updateViewState()
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onCustomersUpdated(event: CustomersUpdatedEvent?) {
        logger.log("onCustomersUpdated()")
        listController.scheduleUpdate()
    }

    /**
     * Resets the search flag and query before the fragment check, so the controller is cleared
     * even when detached. CANCELLED is logged directly because searchActive is already false here,
     * and trackSearchResult would return early.
     */
    fun cancelSearch() {
        searchActive = false
        listController.setQuery(null)

        val currentFragment = fragment ?: return

        currentFragment.closeSearch()
        refreshView()

        val reason = CustomerListStore.ExitReason.CANCELLED
        if (analytics.settings.analyticsEnabled) {
            analytics.source.logEvent("customer_searched", "result" to reason.analyticsName)
        }
    }

    /**
     * Shows CONFIRM feedback only if a fragment is attached. It then clears the controller query
     * and notifies AnalyticsTracker.
     */
    fun selectCustomer(customer: Customer) {
        val event = CustomerSelectedEvent(
            customer,
            searchQuery
        )
        c_2.b().h(event)
        fragment?.showFeedback(FeedbackEvent.CONFIRM)

        listController.setQuery(null)

        AnalyticsTracker.onCustomerSelected()
    }

    /**
     * Logs only during an active search with non-blank text. Null searchParams or null text count
     * as "", so nothing is logged; text "  " is also blank and logs nothing.
     */
    fun trackSearchResult(reason: CustomerListStore.ExitReason) {
        if (!searchActive) {
            return
        }

        val searchParams = listController.searchParams
        if ((searchParams?.text ?: "").isBlank()) {
            return
        }

        if (analytics.settings.analyticsEnabled) {
            analytics.source.logEvent("customer_searched", "result" to reason.analyticsName)
        }
    }

    /**
     * LIST shows the create button and SELECT_CUSTOMER hides it; does nothing while detached.
     */
    fun refreshView() {
        when (mode) {
            ListMode.LIST -> fragment?.showCreationButton()
            ListMode.SELECT_CUSTOMER -> fragment?.hideCreationButton()
        }
    }

    /**
     * Reads the sync flag and pager emptiness once, then picks one of four states. For example, an
     * empty list with no sync and an active search makes the search placeholder visible, hides the
     * rest, then tracks NOTHING_FOUND.
     */
    fun updateViewState() {
        val currentFragment = fragment ?: return
        val isSyncing = syncManager.syncStarted.get()
        val emptyList = listController.pager.isEmptyList
        logger.logFormat(emptyList, isSyncing, "updateViewState() -> emptyList = {}, isSyncing = {}")
        // An empty list during a sync leaves the placeholder choice to the fragment.
        if (emptyList && isSyncing) {
            currentFragment.updatePlaceholders()
        } else {
            val searchToggler = currentFragment.searchToggler
            if (!emptyList) {
                val fragment = currentFragment
                val searchPlaceholder = fragment.searchPlaceholder
                val emptyPlaceholder = fragment.placeholder
                val customersList = fragment.customersList
                val loadingPlaceholder = fragment.loadingPlaceholder
                // If the views already match the target state, nothing changes and no transition
                // runs. Any null view fails this check, and the branch below then skips that view.
                if ((searchPlaceholder?.let { ViewUtils.isGone(it) } == true)
                    && (emptyPlaceholder?.let { ViewUtils.isGone(it) } == true)
                    && (customersList?.visibility == View.VISIBLE)
                    && (loadingPlaceholder?.let { ViewUtils.isGone(it) } == true)) {
                } else {
                    // The fast transition starts before the visibility changes so they animate
                    // together.
                    fragment.swipeRefreshLayout?.let { TransitionUtils.runFastTransition(it) }
                    fragment.loadingPlaceholder?.let { ViewUtils.setVisibility(View.GONE, it) }
                    fragment.searchPlaceholder?.let { ViewUtils.setVisibility(View.GONE, it) }
                    fragment.placeholder?.let { ViewUtils.setVisibility(View.GONE, it) }
                    fragment.customersList?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                }
            } else if (!searchActive) {
                val fragment = currentFragment
                val searchPlaceholder = fragment.searchPlaceholder
                val emptyPlaceholder = fragment.placeholder
                val customersList = fragment.customersList
                val loadingPlaceholder = fragment.loadingPlaceholder
                if ((searchPlaceholder?.let { ViewUtils.isGone(it) } == true)
                    && (emptyPlaceholder?.visibility == View.VISIBLE)
                    && (customersList?.let { ViewUtils.isGone(it) } == true)
                    && (loadingPlaceholder?.let { ViewUtils.isGone(it) } == true)) {
                } else {
                    fragment.swipeRefreshLayout?.let { TransitionUtils.runFastTransition(it) }
                    fragment.searchPlaceholder?.let { ViewUtils.setVisibility(View.GONE, it) }
                    fragment.loadingPlaceholder?.let { ViewUtils.setVisibility(View.GONE, it) }
                    fragment.placeholder?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                    fragment.customersList?.let { ViewUtils.setVisibility(View.GONE, it) }
                }
            } else if (searchActive) {
                val fragment = currentFragment
                val searchPlaceholder = fragment.searchPlaceholder
                val emptyPlaceholder = fragment.placeholder
                val customersList = fragment.customersList
                val loadingPlaceholder = fragment.loadingPlaceholder
                if ((searchPlaceholder?.visibility == View.VISIBLE)
                    && (emptyPlaceholder?.let { ViewUtils.isGone(it) } == true)
                    && (customersList?.let { ViewUtils.isGone(it) } == true)
                    && (loadingPlaceholder?.let { ViewUtils.isGone(it) } == true)) {
                } else {
                    fragment.swipeRefreshLayout?.let { TransitionUtils.runFastTransition(it) }
                    fragment.searchPlaceholder?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                    fragment.loadingPlaceholder?.let { ViewUtils.setVisibility(View.GONE, it) }
                    fragment.placeholder?.let { ViewUtils.setVisibility(View.GONE, it) }
                    fragment.customersList?.let { ViewUtils.setVisibility(View.GONE, it) }
                }
            }
        }

        // Runs after the view update, for an empty list outside a sync, whichever branch was
        // taken.
        if (emptyList && !isSyncing) {
            trackSearchResult(CustomerListStore.ExitReason.NOTHING_FOUND)
        }
    }
}
