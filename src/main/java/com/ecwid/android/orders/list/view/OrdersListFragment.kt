/*
 * Shows one filtered list of orders, chosen by the "orders_type" argument, with a placeholder,
 * pull-to-refresh and, for PLACED only, a fast-filter header. The base template assigns the views
 * in initViews, wires click listeners in onStateRestored and fills the placeholder and list in
 * setupContent. OrdersListPresenter does the loading: onStart links it to this fragment, gives it
 * the paged list for the current type, registers it on the event bus and subscribes it to
 * notification state. The shared StoreSummaryFeature feeds filter counts to the header between
 * onStart and onStop.
 */
package com.ecwid.android.orders.list.view

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.orders2.CartState
import app.orders2.ProviderHolder
import app.orders2.StoreSummaryFeature
import app.orders2.StoreSummaryState
import app.summary.OrdersSummary
import app.notifications2.NotificationsModel
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.performancemonitoring.api.MainScreenSectionsTrace
import com.ecwid.android.ui.component.WorkaroundLinearLayoutManager
import com.ecwid.android.ui.skeleton.fragment.BaseFragmentTemplate
import com.ecwid.android.uikit.widgets.ListPlaceholder
import com.ecwid.android.utils.NonFatalExceptionsManager
import com.ecwid.android.utils.SafeEnumUtils
import app.search.OrdersListView
import app.search.FeedbackEvent
import cardfeedback.bind
import app.orders.callbacks.ClickAndPageForwarder as OrderClickHandler
import app.orders.callbacks.FilterSettingsHandler as SavedFilterClickListener
import app.orders.list.OrdersListPresenter
import app.orders.list.ResultConsumer
import app.orders.list2.OrdersListAdapter
import app.orders.list2.PullToRefreshListener
import app.orders.list2.FulfillmentClickListener
import app.orders.list2.NotPaidNotShippedClickListener
import app.orders.list2.PaidNotShippedClickListener
import app.orders.list2.ShippedClickListener
import app.orders.list2.EnableNowClickListener
import app.orders.list2.DismissClickListener
import app.orders.list2.ForPickupClickListener
import app.orders.list2.RemoveFilterClickListener
import app.orders.list2.OrdersFilterType
import app.orders.list2.OrdersFilterType.FOR_PICKUP
import app.orders.list2.OrdersFilterType.FULFILLMENT_IN_PROGRESS
import app.orders.list2.OrdersFilterType.NOT_PAID_NOT_SHIPPED
import app.orders.list2.OrdersFilterType.PAID_NOT_SHIPPED
import app.orders.list2.OrdersFilterType.PLACED
import app.orders.list2.OrdersFilterType.SHIPPED_NOT_PAID
import app.di10.ViewIds
import resources.LayoutIds
import app.di10.StringIds
import sharedresources.StringResources
import app.core2.KeyboardVisibility
import viewutils.setupBottomInsets as applyBottomPadding
import viewutils.hide
import views.isVisible
import viewutils.setVisibility
import app.paging.list.PagedListController
import app.paging.list.PagedListBinder
import transitions.runFastTransition
import mvi.MappedView
import di.KoinScopeResolver as ScopeProvider
import org.greenrobot.eventbus.EventBus as EventHub
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.EnumMap
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class OrdersListFragment : BaseFragmentTemplate(), OrdersListView {

    /**
     * Root container that receives feedback renderings and runs the fast transition when the
     * placeholder first appears.
     */
    lateinit var container: ViewGroup
    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var searchPlaceholder: ListPlaceholder
    lateinit var placeholder: ListPlaceholder
    lateinit var loadingPlaceholder: ListPlaceholder
    lateinit var fastFiltersView: OrderFastFiltersItemView
    /**
     * Maps store summary state into the fast-filter header; it is attached to ordersStore only
     * while started and only for PLACED.
     */
    lateinit var filtersAdapter: MappedView.MappedObserver<StoreSummaryState, OrdersSummary>

    /**
     * Gets its fragment reference and current paged list in onStart, so it must not be used to
     * reach the view before then.
     */
    internal val viewModel = OrdersListPresenter()
    val ordersAdapter = OrdersListAdapter()
    /**
     * Resolved from this fragment's Koin scope on first access, then reused.
     */
    val mainScreenTrace: Lazy<MainScreenSectionsTrace> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ScopeProvider.scopeOf(this).get(MainScreenSectionsTrace::class, null, null)
    }

    /**
     * Empty-list title string ids per filter type; setupContent falls back through orEmpty for any
     * type missing here, such as PLACED.
     */
    val emptyTitles: EnumMap<OrdersFilterType, Int> =
        EnumMap<OrdersFilterType, Int>(OrdersFilterType::class.java).apply {
            putAll(
                mapOf(
                    NOT_PAID_NOT_SHIPPED to StringIds.orders_empty_list_not_paid_to_be_shipped_title,
                    PAID_NOT_SHIPPED to StringIds.orders_empty_list_paid_to_be_shipped_title,
                    FULFILLMENT_IN_PROGRESS to StringIds.orders_empty_list_fulfillment_in_process_title,
                    SHIPPED_NOT_PAID to StringIds.orders_empty_list_shipped_to_be_paid_title,
                    FOR_PICKUP to StringIds.orders_empty_list_shipped_to_be_paid_title
                )
            )
        }

    val emptyDescriptions: EnumMap<OrdersFilterType, Int> =
        EnumMap<OrdersFilterType, Int>(OrdersFilterType::class.java).apply {
            putAll(
                mapOf(
                    NOT_PAID_NOT_SHIPPED to StringResources.orders_empty_list_not_paid_to_be_shipped,
                    PAID_NOT_SHIPPED to StringResources.orders_empty_list_paid_to_be_shipped,
                    FULFILLMENT_IN_PROGRESS to StringResources.orders_empty_list_fulfillment_in_process,
                    SHIPPED_NOT_PAID to StringResources.orders_empty_list_shipped_to_be_paid,
                    FOR_PICKUP to StringResources.orders_empty_list_for_pickup
                )
            )
        }

    /**
     * Placeholder emoji per filter type; PLACED and FOR_PICKUP have no entry and fall back through
     * orEmpty in setupContent.
     */
    val emojis: EnumMap<OrdersFilterType, String> =
        EnumMap<OrdersFilterType, String>(OrdersFilterType::class.java).apply {
            putAll(
                mapOf(
                    NOT_PAID_NOT_SHIPPED to "\uD83D\uDE8C",
                    PAID_NOT_SHIPPED to "\uD83C\uDFD3\uFE0F",
                    FULFILLMENT_IN_PROGRESS to "\uD83C\uDF6B\uFE0F",
                    SHIPPED_NOT_PAID to "\uD83C\uDF55"
                )
            )
        }

    /**
     * Shared store instance whose state drives the filter header and which receives
     * CartStateLoaded.
     */
    val ordersStore: StoreSummaryFeature = ProviderHolder.instance

    override fun renderState(rendering: FeedbackEvent) {
        container.bind(rendering)
    }

    /**
     * Stops the spinner that the swipe gesture started.
     */
    fun hideRefresh() {
        swipeRefresh.isRefreshing = false
    }

    /**
     * Assigns every lateinit view; onStateRestored, setupContent and onStart read them and would
     * throw UninitializedPropertyAccessException if they ran first.
     */
    override fun initViews() {
        container = requireView().findViewById(ViewIds.orders_list_container)
        recyclerView = requireView().findViewById<RecyclerView>(ViewIds.orders_list)
        swipeRefresh =
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_container)
        searchPlaceholder =
            requireView().findViewById<ListPlaceholder>(ViewIds.orders_list_search_placeholder)
        placeholder = requireView().findViewById<ListPlaceholder>(ViewIds.orders_list_placeholder)
        loadingPlaceholder =
            requireView().findViewById<ListPlaceholder>(ViewIds.orders_list_loading_placeholder)
        // The header is built in code, and filtersAdapter wraps this same instance, so store
        // updates reach the view that setupContent adds as the header.
        val filtersView = OrderFastFiltersItemView(requireContext())
        fastFiltersView = filtersView
        filtersAdapter = MappedView.Factory.create(filtersView)
    }

    override fun getLayoutResId() = LayoutIds.f_placed_orders

    override fun onStateRestored() {
        // A swipe hands refresh to the presenter, not to the fragment.
        swipeRefresh.setOnRefreshListener(PullToRefreshListener(viewModel))
        ordersAdapter.extraItem = OrderClickHandler(viewModel, 1)

        // Each click listener gets this fragment, so header clicks come back here rather than
        // going straight to the presenter.
        fastFiltersView.apply {
            onFulfillmentClick = FulfillmentClickListener(this@OrdersListFragment, 0)
            onNotPaidNotShippedClick = NotPaidNotShippedClickListener(this@OrdersListFragment, 0)
            onPaidNotShippedClick = PaidNotShippedClickListener(this@OrdersListFragment, 0)
            onShippedClick = ShippedClickListener(this@OrdersListFragment, 0)
            onEnableNowClick = EnableNowClickListener(this@OrdersListFragment, 0)
            onDismissClick = DismissClickListener(this@OrdersListFragment)
            onForPickupClick = ForPickupClickListener(this@OrdersListFragment, 0)

            onSavedFilterClick = SavedFilterClickListener(this@OrdersListFragment, 1)
            onRemoveFilterClick = RemoveFilterClickListener(this@OrdersListFragment)
        }

    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // Each read of type parses the arguments again; a type with no entry gets an empty title.
        placeholder.setTitleText(emptyTitles[type]?.let { getString(it) }.orEmpty())
        placeholder.setDescriptionText(emptyDescriptions[type]?.let { getString(it) }.orEmpty())
        placeholder.setEmoji(emojis[type].orEmpty())

        recyclerView.apply {
            requireContext()
            layoutManager = WorkaroundLinearLayoutManager()
            // The type name is stored as the list's tag, so each list can be told apart by its
            // filter.
            tag = type.name
            setOnTouchListener(KeyboardVisibility.KeyboardHidingTouchListener)
            applyBottomPadding(this)
            // Only the PLACED list shows the filter header, and it sends CartStateLoaded only on
            // first creation, not after a restore.
            if (type == PLACED) {
                ordersAdapter.addHeader(fastFiltersView)
                if (savedInstanceState == null) {
                    ordersStore.onAction(CartState.CartStateLoaded.INSTANCE)
                }
            }
        }

        // On a fresh start the placeholder is shown until onStart binds data; on restore the saved
        // visibility is kept.
        if (savedInstanceState == null) {
            updateVisibility()
        }
    }

    /**
     * Matches the "orders_type" argument by exact, case-sensitive name. "SHIPPED_NOT_PAID" yields
     * SHIPPED_NOT_PAID; "shipped_not_paid" matches nothing, is reported as non-fatal and yields
     * PLACED; a missing argument yields PLACED with no report.
     */
    val type: OrdersFilterType
        get() {
            val ordersType = requireArguments().getString("orders_type")
            val defaultType = PLACED
            var parsedType: OrdersFilterType? = null
            if (ordersType != null) {
                for (candidate in OrdersFilterType.values()) {
                    if (candidate.name.equals(ordersType, ignoreCase = false)) {
                        parsedType = candidate
                        break
                    }
                }
                if (parsedType == null) {
                    NonFatalExceptionsManager.report(
                        SafeEnumUtils.UnknownEnumValueException(OrdersFilterType::class.java, ordersType)
                    )
                }
            }
            return parsedType ?: defaultType
        }

    /**
     * Animates only when the placeholder is not already shown, so repeated calls do not replay the
     * transition; then shows the placeholder (0 is View.VISIBLE) and hides the search placeholder,
     * list and loader.
     */
    fun updateVisibility() {
        if (!placeholder.isVisible()) {
            runFastTransition(container)
        }
        setVisibility(0, placeholder)
        hide(searchPlaceholder)
        hide(recyclerView)
        hide(loadingPlaceholder)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Resolves the trace once the section becomes visible again
            val trace = mainScreenTrace.value
            val section = MainScreenSectionsTrace.Section.TODAY
        }
    }

    /**
     * Order matters: the presenter needs its fragment before it picks the list for type, and the
     * data source must exist before its retry hook and binding are set.
     */
    override fun onStart() {
        super.onStart()
        viewModel.fragment = this
        val repository = viewModel.ordersStore
        viewModel.currentState = repository.ordersListFor(type)
        EventHub.getDefault().register(viewModel)
        repository.startSyncing()
        val dataSource = viewModel.currentState
        if (dataSource != null) {
            // A retry on the paged source re-renders through the presenter.
            dataSource.onRetry = viewModel::updateViewState
            bindDataSource(dataSource)
        }
        // Notification on/off changes are delivered on the main thread to the presenter through
        // ResultConsumer.
        val disposable: Disposable = NotificationsModel.enabledSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultConsumer<Boolean>(viewModel))
        // Kept in the presenter's disposables together with its other subscriptions.
        viewModel.disposables.add(disposable)
        // Renders once right away, so the view reflects the current state before any event
        // arrives.
        viewModel.updateViewState()
        // Paired with the removal in onStop, so the header listens only while the fragment is
        // started.
        if (type == PLACED) {
            ordersStore.addStateListener(filtersAdapter)
        }
    }

    /**
     * Detaches the header before the presenter stops, mirroring onStart.
     */
    override fun onStop() {
        if (type == PLACED) {
            ordersStore.removeStateListener(filtersAdapter)
        }
        viewModel.onStop()
        super.onStop()
    }

    /**
     * Binds paging to the view lifecycle; every page change triggers a full adapter refresh.
     */
    fun bindDataSource(dataSource: PagedListController<Order, *>) {
        PagedListBinder.bind(
            dataSource,
            viewLifecycleOwner,
            recyclerView,
            ordersAdapter::notifyDataSetChanged
        )
        ordersAdapter.ordersSource = dataSource
        // The adapter is set only once, so later rebinds in onStart just swap ordersSource without
        // resetting the RecyclerView.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = ordersAdapter
        }
    }

    override fun getDefaultStatusBarColor() = 0
    /**
     * Logs the close through the presenter's tracker and then asks its navigator to close.
     */
    override fun setupLayout() {
        viewModel.tracker.logClosed()
        viewModel.navigator.close()
    }
}
