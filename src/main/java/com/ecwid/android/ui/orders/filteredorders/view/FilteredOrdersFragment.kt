/*
 * Abstract base fragment for a filtered orders screen. Subclasses supply the presenter, the card
 * list widget, the recycler, the placeholder and the refresh, empty and loading views, and this
 * class wires them together. setupViews builds the toolbars and menus, onStateRestored attaches
 * listeners and creates the adapter, and onStart attaches the presenter, creates its loader, binds
 * that loader as the paged data source and starts loading and observing results. The presenter
 * then drives the screen back through FilteredOrdersView callbacks such as applyState,
 * updateSubtitle and updateToolbarMenu. setDataSource and refreshList only affect an adapter that
 * onStateRestored created and onDestroyView has not yet cleared.
 */
package com.ecwid.android.ui.orders.filteredorders.view

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding as LayoutBinding
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.CardListWidget
import com.ecwid.android.uikit.widgets.ListPlaceholder
import core.FeatureFlags
import core.MenuIds
import app.di10.RemoteFlags
import app.di10.ViewIds
import events.EventDispatcher
import app.format.AbbreviatedNumberFormatter
import app.ui.window.KeyboardUtils
import kotlinx.coroutines.launch
import app.orders.list2.OrdersListAdapter
import orderlist.OrdersListPresenter
import orderlist.ResultObserver
import app.orders4.OrdersModel
import app.paging.list.PagedListBinder
import app.paging.list.PagedListController
import app.transition2.AndroidResources
import app.search.ListUpdater
import sort.DetailsParams
import state.FilteredOrdersMenuClickListener
import state.FilteredOrdersView
import app.state.ScreenState
import strings.AppPlurals
import strings.StringResources
import styles.AppStyles
import summary.CountSummary
import summary.EmptySummary
import summary.SummaryState
import summary.SyncingSummary
import app.views.ViewInsetsHelper
import views.hide
import views.setVisible

abstract class FilteredOrdersFragment<VB : LayoutBinding> : BaseViewBindingFragmentTemplate<VB>(),
    FilteredOrdersView {

    /**
     * Every hook and listener asks this getter again, so attach, createLoader, stop and the search
     * flags all go to whatever it returns at that moment.
     */
    abstract fun getPresenter(): OrdersListPresenter

    abstract fun getCardListWidget(): CardListWidget?

    abstract fun getPlaceholder(): ListPlaceholder?

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout?

    abstract fun getRecyclerView(): RecyclerView?

    abstract fun getEmptyView(): View?

    abstract fun getLoadingView(): View?

    abstract fun getFilterTitle(): String?

    var adapter: OrdersListAdapter? = null

    /**
     * Abbreviates the order total shown in the CountSummary subtitle.
     */
    private val moneyFormatter = AbbreviatedNumberFormatter()
    /**
     * Lazy because requireContext fails before the fragment is attached; the first real use is in
     * updateSubtitle.
     */
    private val pluralFormatter = lazy { AndroidResources(requireContext()) }

    override fun getTitle(): String {
        // Gives an empty string when there is no widget or the widget has no title.
        return getCardListWidget()?.title ?: ""
    }

    override fun setupLayout() {
        // An open search is cancelled instead of re-preparing the view; the back listener in
        // onStateRestored makes the same choice.
        with(getPresenter()) {
            if (isSearchActive) {
                cancelSearch()
            } else {
                prepareView()
            }
        }
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: VB) {
        getCardListWidget()?.apply {

            // The filter title also becomes the widget's tag, so the title and the tag always
            // match.
            val title = getFilterTitle()
            setTitle(getFilterTitle())
            tag = title

            // Search is entered through the ViewIds.menu_filtered_search menu item rather than the
            // widget's own icon.
            searchIcon.hide()
            setSearchToolbarAdditionalMenuListener {
                // A fresh popup is built on each click and anchored to the toolbar's additional
                // menu button; its items are handled by FilteredOrdersMenuClickListener with this
                // fragment.
                PopupMenu(
                    requireContext(),
                    getCardListWidget()?.getAdditionalMenu()
                ).apply {
                    menuInflater.inflate(MenuIds.menu_orders_list_additional, this.menu)
                    setOnMenuItemClickListener(FilteredOrdersMenuClickListener(this@FilteredOrdersFragment))
                    show()
                }
            }
            setSearchToolbarHint(StringResources.search_hint_orders)
            navigationToolbar.setSubtitleTextAppearance(
                requireContext(),
                AppStyles.U2_TextStyle_Body2
            )
            setNavigationToolbarMenuItemClickListener {
                // Ids not listed here are ignored.
                when (it) {
                    ViewIds.menu_filtered_sort -> {
                        with(getPresenter()) {
                            // DetailsParams.FILTERED passes the current sort order to the sort
                            // screen along with this list's context.
                            searchState.openOrdersSort(sortOrder, DetailsParams.FILTERED)
                        }
                    }

                    ViewIds.menu_filtered_search -> {
                        with(getPresenter()) {
                            // The flag is set before showSearch and updateViewState, so the state
                            // update sees search mode; the search click listener repeats the same
                            // three steps.
                            isSearchActive = true
                            view?.showSearch()
                            updateViewState()
                        }
                    }

                    ViewIds.menu_filtered_select -> {
                        with(getPresenter()) {
                            openSelectionList()
                        }
                    }
                }
            }

            // Visible at setup; setSearchToolbarVisible later shows or hides it.
            searchToolbar
                .scanButton
                .visibility = View.VISIBLE
        }

        getRecyclerView()?.apply {
            layoutManager = LinearLayoutManager(context)
            // Pads the list bottom for system insets so the last order is not hidden.
            ViewInsetsHelper.applyBottomPadding(this)
        }

        updateToolbarMenu()
    }
    
    override fun updateToolbarMenu() {
        getCardListWidget()?.apply {
            // Inflating adds items, so the menu is cleared first to stop repeated calls from
            // stacking duplicates.
            navigationToolbar.menu.clear()
            val isListEmpty = isEmptyOrderList()

            // The full menu with bulk selection is only offered when the feature is on and there are orders
            if (RemoteFlags.isFlagEnabled(FeatureFlags.flagKeys.bulkOrderActionsFlagKey) && !isListEmpty) {
                inflateNavigationMenu(
                    MenuIds.menu_filtered_orders_full,
                    ViewIds.menu_filtered_sort,
                    ViewIds.menu_filtered_search,
                    ViewIds.menu_filtered_select
                )
            } else {
                // Without the flag, or with no orders, only the sort and search items are offered.
                inflateNavigationMenu(
                    MenuIds.menu_filtered_sort,
                    ViewIds.menu_filtered_sort,
                    ViewIds.menu_filtered_search
                )
            }
        }
    }
    
    private fun isEmptyOrderList(): Boolean {
        // Emptiness comes from the shared OrdersModel placed-orders pager, not from this screen's
        // own loader.
        val orderList = OrdersModel.placedOrdersList.value.pager
        return orderList.isEmpty()
    }

    override fun applyState(state: ScreenState) {
        // EMPTY shows the recycler and the empty view together, SEARCH shows only the placeholder,
        // and LOADING shows only the loading view.
        val isList = state == ScreenState.CONTENT || state == ScreenState.EMPTY
        val isLoading = state == ScreenState.LOADING
        val isEmpty = state == ScreenState.EMPTY
        val isSearch = state == ScreenState.SEARCH

        getRecyclerView()?.setVisible(isList)
        getLoadingView()?.setVisible(isLoading)
        getPlaceholder()?.setVisible(isSearch)
        getEmptyView()?.setVisible(isEmpty)
    }

    override fun setSearchToolbarVisible(visible: Boolean) {
        // The scan button follows the visible flag, while the additional menu button does the
        // opposite.
        if (visible) {
            getCardListWidget()?.searchToolbar?.scanButton?.visibility = View.VISIBLE
        } else if (!visible) {
            getCardListWidget()?.searchToolbar?.scanButton?.visibility = View.GONE
        }
        getCardListWidget()?.apply {
            this.searchToolbar.additionalMenuButton.setVisible(!visible)
        }
    }

    /**
     * Each query text the ListUpdater reports is fed back into the widget through setSearchQuery;
     * it is unregistered in releaseResources.
     */
    private val searchTextWatcher = ListUpdater(this) { queryText ->
        with(getPresenter()) {
            view?.setSearchQuery(queryText)
        }
    }

    override fun closeSearch() {
        getCardListWidget()?.clearSearch()
    }

    override fun showSearch() {
        getCardListWidget()?.showSearchToolbar()
    }

    override fun setSearchQuery(search: String) {
        getCardListWidget()?.search(search, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(getPresenter()) {
            // On first creation the bundle is null, and it is passed on as-is to the analytics
            // state.
            analytics.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        with(getPresenter()) {
            analytics.saveState(outState)
        }
    }

    override fun onStateRestored(binding: VB) {
        getCardListWidget()?.apply {
            // Back closes an open search first and only otherwise prepares the view again.
            setOnBackClickListener {
                with(getPresenter()) {
                    if (isSearchActive) cancelSearch()
                    else prepareView()
                }
            }
            setSearchToolbarScanListener {
                getPresenter().searchState.openScanner()
            }
            setOnSearchClickListener {
                with(getPresenter()) {
                    isSearchActive = true
                    view?.showSearch()
                    updateViewState()
                }
            }
            // These method references are bound to the presenter returned at this moment.
            setSearchToolbarVoiceInputListener(getPresenter()::voiceRecognitionButtonClick)
            setSearchToolbarCloseListener(getPresenter()::closeSearchButtonClick)
            setSearchToolbarOnDoneClickAction {
                KeyboardUtils.hideKeyboard(this@FilteredOrdersFragment)
            }
            setSearchToolbarTextListener(getPresenter()::searchTextChanged)
        }

        getSwipeRefreshLayout()?.setOnRefreshListener(getPresenter()::goBack)

        // A tapped order hides the keyboard before the presenter handles the selection.
        adapter = OrdersListAdapter().also {
            it.extraItem = { order ->
                KeyboardUtils.hideKeyboard(this)
                getPresenter().onOrderSelected(order)
            }
        }

    }

    override fun refreshList() {
        // Rebinds every row, because no change range is known here.
        adapter?.notifyDataSetChanged()
    }

    override fun setDataSource(source: PagedListController<Order, *>) {
        // The binder is tied to viewLifecycleOwner, and its callback reads the adapter field when
        // it runs, so updates after onDestroyView find null and do nothing.
        PagedListBinder.bind(
            source,
            viewLifecycleOwner,
            getRecyclerView()
        ) {
            adapter?.notifyDataSetChanged()
        }

        adapter?.ordersSource = source

        // The adapter is attached only once; later calls only swap its ordersSource.
        if (getRecyclerView()?.adapter == null) {
            getRecyclerView()?.adapter = adapter
        }
    }

    override fun hideRefreshIndicator() {
        getSwipeRefreshLayout()?.isRefreshing = false
    }

    override fun updateSubtitle(summary: SummaryState) {
        // CountSummary fills the plural string with the count as an Int and the abbreviated total
        // as "amount", SyncingSummary shows a fixed syncing text, and EmptySummary removes the
        // subtitle.
        val subtitle: String? = when (summary) {
            is CountSummary -> pluralFormatter.value.getPluralStringWithArgs(
                AppPlurals.OrderList_TotalCounter,
                "count",
                summary.info.count.toInt(),
                "amount" to moneyFormatter.apply(summary.info.total)
            )

            SyncingSummary -> {
                pluralFormatter.value.resources.getString(StringResources.OrderList_FilterOrders_Syncing)
            }

            EmptySummary -> null
        }
        getCardListWidget()?.subtitle = subtitle
    }

    override fun onStart() {
        super.onStart()

        with(getPresenter()) {
            // The fragment is attached before the loader is created and bound, so presenter
            // callbacks made during setup reach this view.
            attach(this@FilteredOrdersFragment)

            ordersLoader = createLoader()

            EventDispatcher.getDefault().register(this)

            ordersLoader?.apply {
                // A retry on the loader re-runs the presenter's updateViewState.
                onRetry = this@with::updateViewState
                this@FilteredOrdersFragment.setDataSource(this)
            }

            reloadOrders()

            fetchOrders()

            // When the presenter has no scope, no ResultObserver runs.
            scope?.launch {
                ResultObserver(this@with).observe()
            }
        }
    }

    override fun onStop() {
        // The presenter is stopped before the fragment's own stop handling.
        getPresenter().stop()
        super.onStop()
    }

    override fun onDestroyView() {
        // Clearing the loader's search params and the adapter ties both to this view's lifetime;
        // the next view starts without a search and gets a new adapter.
        getPresenter().ordersLoader?.setSearchParams(null)
        adapter = null
        super.onDestroyView()
    }

    override fun releaseResources() {
        // Stops the search watcher and hides any open keyboard.
        ListUpdater.unregister(searchTextWatcher)
        KeyboardUtils.hideKeyboard(this)
    }
}
