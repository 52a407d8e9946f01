/*
 * Shows a paged list of orders in which the user picks orders for bulk actions such as changing
 * payment or fulfillment status or sharing. Views are taken from the binding in bindViews and set
 * up in setupViews. onStartLegacy attaches the injected presenter, picks a pager by list type,
 * binds it to the RecyclerView and starts collectors on view models scoped to the activity. Those
 * collectors open the progress screen or a share chooser, and onStopLegacy cancels them. The
 * adapter callbacks and the collectors share the presenter's selectedOrders set and the
 * presenter's fragment reference.
 */
package com.ecwid.android.ui.orders.selectorders.orderslist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ecwid.android.orders.list.view.OrdersListType
import com.ecwid.android.ui.orders.selectorders.progress.data.SelectOrdersListProgressData
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.CardListWidget
import com.ecwid.android.uikit.widgets.ListPlaceholder
import com.ionos.ecommerce.R
import analytics.Analytics
import analytics.Screen
import app.orders.batch.ChangeStatusViewModel
import batch.ShareViewModel
import bindings.SelectOrdersListBinding
import bundle.ArgumentProperty
import bundle.EnumArgumentProperty
import events.EventDispatcher
import app.orders.filter.FragmentAction
import app.orders.filter.SelectAllClickListener
import app.orders.filter.SelectionClickListener
import app.orders.fulfillment.FulfillmentStatusHolder
import navigation.Navigation
import app.orders4.OrdersModel
import paging.bindPagedList
import daldevo.PaymentStatusHolder
import progress.SelectOrdersProgressScreen
import app.transition2.ResourceResolver
import app.resources.ColorResources
import app.resources.DimenResources
import app.resources.StyleIds
import screens.OrderDetailsScreen
import app.orders5.OrderBulkAction
import app.orders5.OrderSelectionPresenter
import app.orders5.OrdersMenuClickListener
import app.orders5.SelectOrdersAdapter
import selection.ShareClickListener
import strings.StringResources
import app.ui.window.UiMessages
import ui.isNetworkConnected
import views.applyBottomInsets
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SelectOrdersListFragment :
    BaseViewBindingFragmentTemplate<SelectOrdersListBinding>() {

    /**
     * Argument keys for the fragment's Bundle, read through the ArgumentProperty and
     * EnumArgumentProperty delegates below.
     */
    companion object {
        private const val KEY_SELECT_ORDERS_LIST_SOURCE = "key_select_orders_list_source"
        private const val KEY_SELECT_ORDERS_LIST_SEARCH_PARAMS = "key_select_orders_list_search_params"
        private const val KEY_SELECT_ORDERS_LIST_TITLE = "key_select_orders_list_title"
        private const val KEY_SELECT_ORDERS_LIST_TYPE = "key_select_orders_list_type"
    }

    // views
    private val recyclerView: RecyclerView
        get() = requireNotNull(_recyclerView)
    /**
     * Nullable backing field that bindViews fills, so the non-null getter above throws if it is
     * read before the binding is bound.
     */
    private var _recyclerView: RecyclerView? = null
    val cardWidget: CardListWidget
        get() = requireNotNull(_cardWidget)
    private var _cardWidget: CardListWidget? = null
    val printButton: ImageView
        get() = requireNotNull(_printButton)
    private var _printButton: ImageView? = null
    val modifyButton: TextView
        get() = requireNotNull(_modifyButton)
    private var _modifyButton: TextView? = null
    val shareButton: ImageView
        get() = requireNotNull(_shareButton)
    private var _shareButton: ImageView? = null
    val emptyPlaceholder: ListPlaceholder
        get() = requireNotNull(_emptyPlaceholder)
    private var _emptyPlaceholder: ListPlaceholder? = null
    /**
     * Assigned in setupViews from the inflated toolbar menu, so updateSelectAllButton must not run
     * before setupViews.
     */
    private lateinit var selectAllButtonText: TextView

    val resourceProvider: ResourceResolver by inject()

    private var paymentStatusJob: Job? = null
    /**
     * Scoped to the activity rather than this fragment, so another screen in the same activity can
     * emit a chosen status that this fragment's collector receives; lazy, and requireActivity
     * throws if first read while detached.
     */
    private val paymentStatusViewModel: PaymentStatusHolder by lazy {
        ViewModelProvider(requireActivity())[PaymentStatusHolder::class.java]
    }

    /**
     * Holds the collector launched in onStartLegacy so onStopLegacy can cancel it; a new job
     * replaces it on each start.
     */
    private var fulfillmentStatusJob: Job? = null
    private val fulfillmentStatusViewModel: FulfillmentStatusHolder by lazy {
        ViewModelProvider(requireActivity())[FulfillmentStatusHolder::class.java]
    }

    private var shareJob: Job? = null
    private val shareViewModel: ShareViewModel by lazy {
        ViewModelProvider(requireActivity())[ShareViewModel::class.java]
    }

    private var changeStatusJob: Job? = null
    private val changeStatusViewModel: ChangeStatusViewModel by lazy {
        ViewModelProvider(requireActivity())[ChangeStatusViewModel::class.java]
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SelectOrdersListBinding {
        return SelectOrdersListBinding.inflate(inflater, container, false)
    }

    override fun bindViews(binding: SelectOrdersListBinding) {
        _cardWidget = binding.cardWidget
        _recyclerView = binding.recyclerView
        _printButton = binding.printButton
        _shareButton = binding.shareButton
        _modifyButton = binding.modifyButton
        _emptyPlaceholder = binding.emptyView
    }

    override fun setupListeners(binding: SelectOrdersListBinding) {
        printButton.setOnClickListener(SelectionClickListener(this, 1))
        modifyButton.setOnClickListener(SelectAllClickListener(this, 1))
        shareButton.setOnClickListener(ShareClickListener(this))
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: SelectOrdersListBinding) {
        val cardWidget = cardWidget
        cardWidget.setTitle(screenTitle)
        cardWidget.navigationToolbar.setSubtitleTextAppearance(requireContext(), StyleIds.U2_TextStyle_Body2)
        cardWidget.inflateNavigationMenu(
            R.menu.menu_select_orders_list,
            R.id.menu_select_orders_list_select_or_clear_all
        )

        // The dimension is converted to whole pixels and applied on all four sides of the
        // select/clear-all action view; the safe call skips this if the menu item has no action
        // view.
        val padding = cardWidget.resources.getDimension(DimenResources.large_space).toInt()
        cardWidget.navigationToolbar.menu.findItem(R.id.menu_select_orders_list_select_or_clear_all)
            .actionView
            ?.setPadding(padding, padding, padding, padding)

        cardWidget.setOnBackClickListener(FragmentAction(this, 1))
        cardWidget.setNavigationToolbarMenuItemClickListener(OrdersMenuClickListener(this))

        // The text view sits inside the menu item's action view, which inflateNavigationMenu above
        // must already have created.
        selectAllButtonText = cardWidget.findViewById<View>(R.id.menu_select_orders_button_text) as TextView
        recyclerView.layoutManager = LinearLayoutManager(context)
        binding.listContainer.applyBottomInsets()
    }

    /**
     * selectAll true shows the "select all" label and false shows "deselect"; onStartLegacy passes
     * selectedOrders.isEmpty(), so an empty selection offers "select all". The voice input button
     * is hidden on each call.
     */
    fun updateSelectAllButton(selectAll: Boolean) {
        val actionTextResId = if (selectAll) {
            StringResources.OrderList_MassUpdate_SelectAll_Button
        } else {
            StringResources.OrderList_MassUpdate_Deselect_Button
        }
        cardWidget.searchToolbar.voiceInputButton.visibility = View.GONE
        selectAllButtonText.text = resourceProvider.getString(actionTextResId)
    }

    override fun getDefaultStatusBarColor(): Int {
        return resourceProvider.getColor(ColorResources.u2_surface_02)
    }

    val argDefaultTitle: String? by ArgumentProperty(KEY_SELECT_ORDERS_LIST_TITLE)

    /**
     * Falls back to the generic orders string when no title argument was given.
     */
    val screenTitle: String
        get() = argDefaultTitle ?: resourceProvider.getString(StringResources.orders)

    private val argSource: String? by ArgumentProperty(KEY_SELECT_ORDERS_LIST_SOURCE)

    /**
     * PLACED is passed as the default for when the argument is absent.
     */
    val argOrdersListType: OrdersListType by EnumArgumentProperty(
        KEY_SELECT_ORDERS_LIST_TYPE,
        OrdersListType.PLACED,
        OrdersListType::valueOf
    )

    val argSearchParams: String? by ArgumentProperty(KEY_SELECT_ORDERS_LIST_SEARCH_PARAMS)

    /**
     * With search params present, for example "abc", the search-selection screen name is used.
     * Otherwise the source argument is used, or an empty string when that is also missing.
     */
    val screenName: String
        get() = if (!argSearchParams.isNullOrEmpty()) {
            Screen.ORDERS_LIST_FILTERED_BY_SEARCH_SELECTION.screenName
        } else {
            argSource ?: ""
        }

    /**
     * The presenter is built with the fragment's context, so it must first be read while the
     * fragment is attached.
     */
    val presenter: OrderSelectionPresenter by inject { parametersOf(requireContext()) }

    /**
     * The first callback toggles an order in the selection, and the second opens the order's
     * details.
     */
    val adapter = SelectOrdersAdapter(
        { order ->
            // Toggles the clicked order in the selection
            val selectedOrders = presenter.selectedOrders
            // Toggle example: with the selection holding "a", clicking order "a" removes it and
            // clicking order "b" adds "b". Either way the selection UI is refreshed afterwards.
            val selectedId = selectedOrders.firstOrNull { it == order.orderId }
            if (selectedId != null) {
                selectedOrders.remove(selectedId)
            } else {
                selectedOrders.add(order.orderId)
            }
            presenter.updateSelectionUi()
        },
        { order ->
            val fragment = presenter.fragment
            // The click is ignored while the presenter has no fragment attached, for example after
            // unbind in onStopLegacy.
            if (fragment != null) {
                OrdersModel.setCurrentOrder(order)
                // The screen name is chosen in this order: search params first, then any list type
                // other than PLACED, then the plain selection screen. For example, no search
                // params with type FILTERED gives the filtered-selection name.
                val screenName = if (!fragment.argSearchParams.isNullOrEmpty()) {
                    Screen.ORDERS_LIST_FILTERED_BY_SEARCH_SELECTION.screenName
                } else if (presenter.fragment?.argOrdersListType != OrdersListType.PLACED) {
                    Screen.ORDERS_LIST_FILTERED_SELECTION.screenName
                } else {
                    Screen.ORDERS_LIST_SELECTION.screenName
                }
                val searchParams = fragment.argSearchParams
                if (!searchParams.isNullOrEmpty()) {
                    // Logged only for non-empty search params, with the query string as the value.
                    Analytics.logEvent("order_searched", "result" to "order_opened", "value" to searchParams)
                }
                val orderId = order.orderId
                presenter.syncManager.openOrderDetails(orderId)
                Navigation.router.navigateTo(OrderDetailsScreen(orderId, screenName))
            }
        }
    )
    override fun onStartLegacy() {
        // The presenter is registered for events and given this fragment before any pager or
        // selection UI calls, since those read presenter.fragment.
        EventDispatcher.getDefault().register(presenter)
        presenter.fragment = this
        // Each list type maps to one order list held by OrdersModel; FILTERED builds its list
        // through filterOrdersList. Any other type leaves the pager null, so no list is bound
        // below.
        presenter.pager = when (argOrdersListType) {
            OrdersListType.PLACED -> {
                OrdersModel.bulkPlacedOrdersList.value
            }
            OrdersListType.FILTERED -> {
                OrdersModel.filterOrdersList()
            }
            OrdersListType.FULFILLMENT_STATUS_IN_PROGRESS -> {
                OrdersModel.fulfillmentInProgressOrdersList.value
            }
            OrdersListType.NOT_PAID_NOT_SHIPPED -> {
                OrdersModel.notPaidNotShippedOrdersList.value
            }
            OrdersListType.PAID_NOT_SHIPPED -> {
                OrdersModel.paidNotShippedOrdersList.value
            }
            OrdersListType.SHIPPED_NOT_PAID -> {
                OrdersModel.shippedNotPaidOrdersList.value
            }
            OrdersListType.SORTED_ACTIVE -> {
                OrdersModel.sortedActiveOrdersList.value
            }
            OrdersListType.SCHEDULED -> {
                OrdersModel.scheduledOrdersList.value
            }
            OrdersListType.SCHEDULED_PROCESSED -> {
                OrdersModel.forScheduledOrdersList.value
            }
            OrdersListType.FOR_PICKUP -> {
                OrdersModel.forPickupOrdersList.value
            }
            else -> {
                null
            }
        }
        presenter.pager?.setSearchParams(argSearchParams)
        presenter.fragment?.updateSelectAllButton(presenter.selectedOrders.isEmpty())
        presenter.pager?.let {
            // bindPagedList runs again on each start with the view lifecycle owner, and the
            // adapter is only set when the RecyclerView has none yet.
            bindPagedList(it, viewLifecycleOwner, recyclerView, adapter::notifyDataSetChanged)
            adapter.pagedList = it

            if (recyclerView.adapter == null) {
                recyclerView.adapter = adapter
            }
            it.refresh()
        }
        // The placeholder is only updated here while OrdersModel reports that no sync has started.
        if (!OrdersModel.syncStarted.get()) {
            presenter.updatePlaceholder()
        }
        presenter.updateSelectionUi()

        // Each collector runs in the view lifecycle scope and is also cancelled explicitly in
        // onStopLegacy, so a stop/start cycle does not leave two collectors on the same view
        // model.
        paymentStatusJob = viewLifecycleOwner.lifecycleScope.launch {
            paymentStatusViewModel
                .observe()
                .collect { status ->

                    if (requireContext().isNetworkConnected()) {
                        // With no fragment attached the emitted status is dropped and nothing
                        // opens.
                        val screenName = presenter.fragment?.screenName
                            ?: return@collect

                        // filterIsInstance takes a snapshot, so later changes to the selection do not alter
                        // the ids passed to the progress screen.
                        val selectedIds = presenter.selectedOrders.filterIsInstance<String>()
                        val screenTitle = presenter.fragment?.screenTitle ?: ""
                        // The payment status may be null here, and then a null status name is
                        // passed; the fulfillment collector below calls jsonName without a null
                        // check.
                        val paymentStatus = status?.jsonName()
                        // The last argument tags which kind of status change the progress screen
                        // is receiving.
                        val analyticsData = SelectOrdersListProgressData(
                            selectedIds,
                            OrderBulkAction.CHANGE_STATUS,
                            screenName,
                            screenTitle,
                            paymentStatus,
                            "PAYMENT_STATUS"
                        )
                        Navigation.navigateTo(SelectOrdersProgressScreen(analyticsData))
                    } else {
                        // Offline, only a toast is shown and the emitted status is not kept for
                        // later.
                        UiMessages.showToast(getString(StringResources.error_network_absent))
                    }
                }
        }

        fulfillmentStatusJob = viewLifecycleOwner.lifecycleScope.launch {
            fulfillmentStatusViewModel
                .observe()
                .collect { status ->

                    if (requireContext().isNetworkConnected()) {
                        val screenName = presenter.fragment?.screenName
                            ?: return@collect

                        val selectedIds = presenter.selectedOrders.filterIsInstance<String>()
                        val screenTitle = presenter.fragment?.screenTitle ?: ""
                        val fulfillmentStatus = status.jsonName()
                        val analyticsData = SelectOrdersListProgressData(
                            selectedIds,
                            OrderBulkAction.CHANGE_STATUS,
                            screenName,
                            screenTitle,
                            fulfillmentStatus,
                            "FULFILLMENT_STATUS"
                        )
                        Navigation.navigateTo(SelectOrdersProgressScreen(analyticsData))
                    } else {
                        UiMessages.showToast(getString(StringResources.error_network_absent))
                    }
                }
        }

        shareJob = viewLifecycleOwner.lifecycleScope.launch {
            // Each share action opens a system chooser for the action's intent, titled with a
            // resource string.
            shareViewModel.observe().collect { action ->
                requireActivity().startActivity(
                    Intent.createChooser(
                        action.intent,
                        resourceProvider.getString(StringResources.feedback_chooser_title)
                    )
                )
            }
        }

        changeStatusJob = viewLifecycleOwner.lifecycleScope.launch {
            changeStatusViewModel.observe().collect { event ->
                if (event.action == OrderBulkAction.CHANGE_STATUS) {
                    // After a bulk status change the list is refreshed, and if the pager's list is
                    // then empty the screen navigates back.
                    presenter.pager?.let { controller ->
                        controller.refresh()
                        if (controller.list.isEmpty()) {
                            Navigation.back()
                        }
                    }
                }
            }
        }
    }

    override fun onStopLegacy() {
        // The presenter is unbound first, then all four collector jobs are cancelled; the safe
        // calls cover a stop that comes before any start.
        presenter.unbind()
        shareJob?.cancel()
        paymentStatusJob?.cancel()
        fulfillmentStatusJob?.cancel()
        changeStatusJob?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's own scope is cancelled only when the fragment is destroyed, not on each
        // stop.
        presenter.scope.cancel()
    }

    override fun setupLayout() {
        presenter.run { Navigation.back() }
    }

}
