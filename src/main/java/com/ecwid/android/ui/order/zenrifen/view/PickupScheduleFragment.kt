/*
 * Shows one list of pickup orders, either scheduled or not picked up as scheduled, chosen by the
 * view-type argument, and turns user input into PickupScheduleAction calls on an MVI presenter.
 * The presenter comes from a cache keyed by view type, so fragments of the same type share one
 * store. While the fragment is started it is attached and subscribed to the presenter, and a
 * DateChangedReceiver sends DateChanged when the day rolls over. State arrives in render, which
 * updates the subtitle counter, the paged order list, the menu and, on the scheduled screen, a
 * pending-orders filter chip. Failures arrive in emit and are shown as snackbars.
 */
package com.ecwid.android.ui.order.zenrifen.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import arguments.BooleanArgument
import arguments.EnumArgument
import bindings.PickupScheduleBinding
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.CardListWidget
import com.ecwid.android.uikit.widgets.FastFilterItemView
import com.ecwid.android.uikit.widgets.ListPlaceholder
import app.di10.AppResources
import core.FeatureFlags
import app.di10.RemoteFlags
import core.LayoutIds
import core.MenuIds
import app.di10.ViewIds
import app.format.AbbreviatedNumberFormatter
import io.sentry.hints.o_2
import mvi.FragmentCallbacks
import mvi.MviPresenter
import mvi.ScreenLifecycle
import paging.bind
import zenrifen.PickupScheduleAction
import zenrifen.PickupScheduleFailure
import zenrifen.PickupScheduleIntent
import zenrifen.PickupScheduleStore
import zenrifen.PickupScheduleState
import zenrifen.PickupScheduleState.ViewType.PENDING
import zenrifen.PickupScheduleState.ViewType.SCHEDULED
import zenrifen.PresenterCache
import app.pickup.ui.OrderActionHandler
import app.pickup.ui.OrderFilterHandler
import app.pickup.ui.PickupScheduleAdapter
import app.ui.window.UiMessages
import app.resources.StyleIds
import texts.AppPlurals
import texts.StringResources
import app.views.ViewInsetsHelper
import app.views.ViewUtils

class PickupScheduleFragment : BaseViewBindingFragmentTemplate<PickupScheduleBinding>(),
    ScreenLifecycle<Any>, FragmentCallbacks<Any> {

    // presenters are shared per view type
    val presenter: MviPresenter<PickupScheduleIntent, PickupScheduleState, PickupScheduleFailure> by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        // The store is created and initialized only the first time a view type is requested; later
        // fragments of that type reuse it with its current state.
        PresenterCache.presenters.getOrPut(argViewType) {
            PickupScheduleStore(argViewType).apply { initialize() }
        }
    }

    /**
     * Formats the order total into the abbreviated amount shown in the subtitle.
     */
    private val moneyFormatter = AbbreviatedNumberFormatter()
    private val featureFlags = FeatureFlags

    /**
     * Holds the last state passed to render, or null before the first render.
     */
    internal var state: PickupScheduleState? = null

    /**
     * Read from the fragment arguments under IS_OUTSTANDING, with false used when the argument is
     * absent.
     */
    @JvmField
    val isOutstandingArg = BooleanArgument(Args.IS_OUTSTANDING, false)
    internal val argIsOutstanding: Boolean by isOutstandingArg
    /**
     * Read from the arguments under VIEW_TYPE and parsed with valueOf, falling back to SCHEDULED.
     */
    @JvmField
    val viewTypeArg = EnumArgument(
        Args.VIEW_TYPE,
        PickupScheduleState.ViewType.SCHEDULED,
        PickupScheduleState.ViewType::valueOf
    )
    internal val argViewType: PickupScheduleState.ViewType by viewTypeArg

    internal lateinit var cardList: CardListWidget
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyPlaceholder: ListPlaceholder
    internal lateinit var loadingPlaceholder: ListPlaceholder
    private lateinit var filterItem: FastFilterItemView

    /**
     * Lazy, so the view-type argument is read only after the arguments are available; the flag
     * passed in is true only on the scheduled screen.
     */
    internal val adapter: PickupScheduleAdapter by lazy {
        PickupScheduleAdapter(argViewType == PickupScheduleState.ViewType.SCHEDULED)
    }

    /**
     * One instance lives as long as the fragment, so its remembered day survives stop and start.
     * If the date changed while the fragment was stopped, the first tick after restart fires
     * DateChanged.
     */
    private val dateChangedReceiver by lazy {
        DateChangedReceiver(dateChangedListener = { presenter.onAction(PickupScheduleAction.DateChanged) })
    }

    /**
     * Start is sent before attach and subscribe. The receiver registered here must be unregistered
     * in onStopLegacy; Android throws when unregistering a receiver that is not registered.
     */
    override fun onStartLegacy() {
        presenter.onAction(PickupScheduleAction.Start)
        presenter.attach(this)
        presenter.subscribe(this)

        requireContext().registerReceiver(dateChangedReceiver, dateChangedReceiver.intentFilter)
    }

    override fun onStopLegacy() {
        requireContext().unregisterReceiver(dateChangedReceiver)

        presenter.detach(this)
        presenter.unsubscribe(this)
    }

    /**
     * The layout root must be a CardListWidget or the cast fails. missingId is set before each
     * child lookup, so if a lookup yields null, the exception names the first view that was not
     * found.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PickupScheduleBinding {
        val view = inflater.inflate(LayoutIds.fragment_pickup_schedule, container, false)
        val cardList = view as CardListWidget
        var missingId = ViewIds.fragment_pickup_schedule_list_empty_placeholder
        val emptyPlaceholder = o_2.a(missingId, view) as ListPlaceholder?
        if (emptyPlaceholder != null) {
            missingId = ViewIds.fragment_pickup_schedule_list_loading_placeholder
            val loadingPlaceholder = o_2.a(missingId, view) as ListPlaceholder?
            if (loadingPlaceholder != null) {
                missingId = ViewIds.fragment_pickup_schedule_recycler_view_orders
                val recyclerView = o_2.a(missingId, view) as RecyclerView?
                if (recyclerView != null) {
                    missingId = ViewIds.fragment_pickup_schedule_swipe_refresh_layout_container
                    val swipeRefreshLayout = o_2.a(missingId, view) as SwipeRefreshLayout?
                    if (swipeRefreshLayout != null) {
                        return PickupScheduleBinding(
                            root = cardList,
                            cardList = cardList,
                            emptyPlaceholder = emptyPlaceholder,
                            loadingPlaceholder = loadingPlaceholder,
                            recyclerView = recyclerView,
                            swipeRefreshLayout = swipeRefreshLayout,
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Back navigation goes through setupLayout, which sends Cancel. The adapter's swipe and
     * order-click handlers both receive this fragment.
     */
    override fun onStateRestored(binding: PickupScheduleBinding) {
        cardList.setOnBackClickListener { setupLayout() }
        swipeRefreshLayout.setOnRefreshListener {
            // refresh data
            presenter.onAction(PickupScheduleAction.ScheduleListRefresh)
        }
        filterItem.setOnClickListener {
            presenter.onAction(PickupScheduleAction.OrderFilter)
        }
        adapter.swipeListener = OrderFilterHandler(this)
        adapter.orderClickListener = OrderActionHandler(this)
    }

    /**
     * Assigns the lateinit view fields that the other callbacks read; reading them before this
     * runs throws UninitializedPropertyAccessException. The filter chip is created in code rather
     * than taken from the binding.
     */
    override fun initViews(binding: PickupScheduleBinding) {
        cardList = binding.cardList
        recyclerView = binding.recyclerView
        swipeRefreshLayout = binding.swipeRefreshLayout
        loadingPlaceholder = binding.loadingPlaceholder
        emptyPlaceholder = binding.emptyPlaceholder

        filterItem = FastFilterItemView(requireContext())
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: PickupScheduleBinding) {
        val cardListTitle = when (argViewType) {
            SCHEDULED -> StringResources.orders_scheduled_for_pickup_title
            PENDING -> StringResources.orders_not_picked_up_as_scheduled_title
        }
        cardList.setTitle(cardListTitle)
        cardList.navigationToolbar.setSubtitleTextAppearance(requireContext(), StyleIds.U2_TextStyle_Body2)
        cardList.inflateNavigationMenu(
            MenuIds.menu_scheduled_orders,
            ViewIds.menu_scheduled_select
        )
        // Toggles selection mode from the Select item's checked flag before flipping it. Starting
        // unchecked, selection mode turns on, the title becomes Cancel Select and the item becomes
        // checked; a second click reverses all three. Returns true only for that item.
        cardList.setNavigationToolbarMenuItemClickListener { itemId -> cardList.withNavigationMenuItem(itemId) { item ->
            val it = item!!
            when (it.itemId) {
                ViewIds.menu_scheduled_select -> {
                    adapter.isSelectionMode = !it.isChecked
                    // Keeps the menu shown only while nothing is selected and the list has orders;
                    // the next render recomputes menu visibility.
                    cardList.setNavigationToolbarMenuVisible(adapter.emptySelection() && adapter.isEmpty().not())
                    val menuTitleRes = when {
                        it.isChecked -> StringResources.common_Button_Select
                        else -> StringResources.common_Button_Cancel_Select
                    }
                    it.title = AppResources.getString(menuTitleRes)
                    it.isChecked = it.isChecked.not()

                    true
                }

                else -> false
            }
        } }
        // The menu starts hidden; render shows it once loading ends and the bulk-actions flag is
        // on.
        cardList.setNavigationToolbarMenuVisible(false)

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        ViewUtils.setVisibility(View.VISIBLE, loadingPlaceholder)

        filterItem.text = AppResources.getString(StringResources.orders_not_picked_up_as_scheduled_title)

        // Bottom padding is added only when the outstanding argument is true.
        if (argIsOutstanding) ViewInsetsHelper.applyBottomPadding(recyclerView)
    }

    /**
     * The cast assumes the presenter delivers only PickupScheduleState.
     */
    override fun render(state: Any) {
        this.state = state as PickupScheduleState

        val isLoading = state.isLoading
        // Ends the pull-to-refresh spinner only after loading finishes; the loading placeholder
        // likewise stays visible until then.
        if (swipeRefreshLayout.isRefreshing && isLoading.not()) swipeRefreshLayout.isRefreshing = false
        if (isLoading.not()) ViewUtils.hide(loadingPlaceholder)

        val ordersInfo = when (argViewType) {
            SCHEDULED -> state.scheduledOrdersInfo
            PENDING -> state.pendingOrdersInfo
        }
        // The subtitle is cleared while loading. Otherwise the plural counter is filled with the
        // order count and the abbreviated total of the list for this view type.
        val subtitle = when {
            isLoading -> null
            else -> AppResources.strings.getPluralString(
                AppPlurals.OrderList_TotalCounter,
                "count",
                ordersInfo.count.toInt(),
                "amount" to moneyFormatter.apply(ordersInfo.total)
            )
        }
        cardList.subtitle = subtitle

        // When the state has no list for this view type, the adapter keeps its current orders.
        // Otherwise the list is bound on every render, and its refresh callback sends ReloadList
        // with that list.
        state.getOrdersList(argViewType)?.also { ordersList ->
            ordersList.bind(
                lifecycleOwner = viewLifecycleOwner,
                recyclerView = recyclerView,
                refreshListener = { presenter.onAction(PickupScheduleAction.ReloadList(ordersList)) }
            )

            // The adapter is reassigned only when the list differs by equality, so an unchanged
            // list is not handed over again.
            if (adapter.orders != ordersList) {
                adapter.orders = ordersList
            }
        }

        // Only the scheduled screen carries the pending-orders chip. It is bound with the count
        // when at least one order is pending; otherwise it is removed, and the list is redrawn
        // only if a chip was shown.
        if (argViewType == SCHEDULED) {
            val pendingCount = state.pendingOrdersCount
            if (pendingCount > 0L) {
                filterItem.count = pendingCount
                adapter.bindFilterItem(filterItem)
            } else {
                if (adapter.filterItem != null) {
                    adapter.filterItem = null
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // Overrides any visibility set by the selection toggle: the menu shows only when not
        // loading and the remote bulk-actions flag is enabled.
        val visibleMenuItems = !isLoading &&
            RemoteFlags.isFlagEnabled(featureFlags.flagKeys.bulkOrderActionsFlagKey)
        cardList.setNavigationToolbarMenuVisible(visibleMenuItems)
    }

    override fun setupLayout() {
        presenter.onAction(PickupScheduleAction.Cancel)
    }

    /**
     * Error is the only failure branch handled. Nothing is shown if the fragment's view no longer
     * exists.
     */
    override fun emit(event: Any) {
        val message = when (val failure = event as PickupScheduleFailure) {
            is PickupScheduleFailure.Error -> failure.message
        }
        UiMessages.showSnackbar(view ?: return, message)
    }

    private object Args {
        const val IS_OUTSTANDING = "is_outstanding"
        const val VIEW_TYPE = "view_type"
    }

    companion object
}
