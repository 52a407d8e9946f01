/*
 * Shows a paged, searchable list of customers in either plain list mode or customer-selection
 * mode, reading the mode and an optional request tag from the fragment arguments. On start the
 * fragment hands itself, the mode and the tag to an injected presenter, picks the pager that
 * matches the mode, binds it to the RecyclerView adapter and starts a customer sync; on stop the
 * presenter's onDestroy is called. Views are reached through nullable lazy properties over the
 * binding, so most uses go through ?. or null checks. The adapter is lateinit and assigned only in
 * setupContent, so onStateRestored and onStartLegacy need setupContent to have run first. A frozen
 * flag, set and cleared by the search toggler, makes setupLayout either cancel search or reset the
 * list state and finish the router.
 */
package com.ecwid.android.customers.list.view

import app.productoptions.view.FragmentActionLambda
import adapters.CustomersAdapter
import analytics.AnalyticsScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import arguments.ArgumentProperty
import arguments.EnumArgumentDelegate
import arguments.EnumArgumentDelegate as NullableEnumArgumentDelegate
import app.coupon.details.CouponFragmentClickListener
import listactions.CustomerClickHandler
import listactions.CustomersListCollector
import listactions.ListRefreshAction
import listactions.PresenterRefreshAction
import listactions.SearchQueryHandler
import listactions.SortOptionsCollector
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.CardListWidget
import com.ecwid.android.uikit.widgets.ListPlaceholder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.contacts.LoadingState
import customers.R
import databinding.CustomersListBinding
import app.customer.nav.CustomerEditorDestination
import app.auth3.FeatureFlags
import app.sync2.UiEventHandler
import keyboard.KeyboardUtils as KeyboardHelper
import app.history.Screen
import app.history.ScreenHistory
import io.sentry.hints.o_2
import keyboard.KeyboardUtils
import kotlinx.coroutines.launch
import app.orders.filter.MultiResultListener
import app.customers.list.ListMode as CustomersListMode
import app.customers.list.CustomersListPresenter
import app.network2.CustomerSync
import localization.R as LocalizationR
import org.koin.android.ext.android.inject
import app.paging.list.PagedListBinder
import app.search.ButtonBinder
import app.search.FeedbackEvent
import app.search.ListUpdater
import app.search.OrdersListView
import persistence.ItemStore
import app.core2.KeyboardVisibility
import um0.c_2
import viewproperty.LazyViewProperty
import app.views.ViewInsetsHelper
import app.views.ViewUtils

@Suppress("LargeClass")
class CustomersListFragment : BaseViewBindingFragmentTemplate<CustomersListBinding>(),
    OrdersListView {

    /**
     * Falls back to LIST when the "mode" argument is absent; the stored name is turned back into
     * the enum with valueOf.
     */
    private val argumentMode: CustomersListMode by EnumArgumentDelegate(
        "mode",
        CustomersListMode.LIST,
        CustomersListMode::valueOf
    )

    /**
     * Becomes the presenter's initial searchQuery in onStartLegacy.
     */
    private val argumentRequestTag: String? by ArgumentProperty(
        "request_tag"
    )

    /**
     * Built in setupContent with the sort flag; reading it before then throws, since it is
     * lateinit.
     */
    internal lateinit var adapter: CustomersAdapter

    /**
     * No default is passed for "source_analytics_screen", so the property is nullable.
     */
    val argumentSourceAnalyticsScreen: AnalyticsScreen? by NullableEnumArgumentDelegate(
        "source_analytics_screen",
        AnalyticsScreen::valueOf
    )

    private val analyticsTracker: ScreenHistory by inject()

    private val featureFlags: FeatureFlags by inject()

    /**
     * Activity-scoped, so any fragment of the same activity asking for this type gets the same
     * instance; lazy because requireActivity fails before the fragment is attached. Feeds
     * CustomersListCollector.
     */
    private val filterViewModel by lazy {
        ViewModelProvider(requireActivity())[CustomerEditorDestination::class.java]
    }

    private val listPresenter: CustomersListPresenter by inject()
    /**
     * True while the search toolbar is open; setupLayout branches on it.
     */
    private var frozen = false

    /**
     * Activity-scoped like filterViewModel; it is the source SortOptionsCollector reads.
     */
    private val customersViewModel by lazy {
        ViewModelProvider(requireActivity())[ItemStore::class.java]
    }

    private val keyboardUtils = KeyboardUtils

    val customersList: RecyclerView? by LazyViewProperty { binding: CustomersListBinding ->
        binding.customersList
    }

    val customerCreationButton: FloatingActionButton? by LazyViewProperty { binding: CustomersListBinding ->
        binding.customersFloatingActionButton
    }

    val cardListWidget: CardListWidget? by LazyViewProperty { binding: CustomersListBinding ->
        binding.fragmentCustomersCardlistwidget
    }

    val swipeRefreshLayout: SwipeRefreshLayout? by LazyViewProperty { binding: CustomersListBinding ->
        binding.customersSwipeRefreshContainer
    }

    val placeholder: ListPlaceholder? by LazyViewProperty { binding: CustomersListBinding ->
        binding.customersPlaceholder
    }

    internal val loadingPlaceholder: ListPlaceholder? by LazyViewProperty { binding: CustomersListBinding ->
        binding.customersLoadingPlaceholder
    }

    internal val searchPlaceholder: ListPlaceholder? by LazyViewProperty { binding: CustomersListBinding ->
        binding.customersSearchPlaceholder
    }

    internal val searchToggler = SearchToggler()

    /**
     * Keeps the search toolbar and the frozen flag in step: opening sets frozen, closing clears
     * the search text and resets it.
     */
    inner class SearchToggler {
        fun openSearch() {
            cardListWidget?.showSearchToolbar()
            frozen = true
        }

        fun closeSearch() {
            cardListWidget?.clearSearch()
            frozen = false
        }

        // Shows the loading placeholder unless it is already the only visible part of the list.
        fun updatePlaceholders() {
            val currentSearchPlaceholder = searchPlaceholder
            // The early return needs all four conditions: search placeholder, empty placeholder
            // and list gone, and loading placeholder visible. If, say, the list is still visible,
            // control falls through and the list is hidden.
            if (currentSearchPlaceholder != null && ViewUtils.isGone(currentSearchPlaceholder)) {
                val currentPlaceholder = placeholder
                if (currentPlaceholder != null && ViewUtils.isGone(currentPlaceholder)) {
                    val listView = customersList
                    if (listView != null && ViewUtils.isGone(listView)) {
                        val currentLoadingPlaceholder = loadingPlaceholder
                        if (currentLoadingPlaceholder != null && currentLoadingPlaceholder.visibility == View.VISIBLE) {
                            return
                        }
                    }
                }
            }
            // Forces the loading-only state; any view that resolves to null is skipped.
            loadingPlaceholder?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            searchPlaceholder?.let { ViewUtils.setVisibility(View.GONE, it) }
            placeholder?.let { ViewUtils.setVisibility(View.GONE, it) }
            customersList?.let { ViewUtils.setVisibility(View.GONE, it) }
        }
    }

    /**
     * Goes through presenter.fragment, so the search call does nothing while the presenter has no
     * fragment or that fragment has no card list widget.
     */
    internal val searchTextUpdater = ListUpdater(this) { query: String ->
        presenter.fragment?.cardListWidget?.search(query, true)
    }

    override fun onStartLegacy() {
        // The presenter gets its fragment, mode and query before refreshView, and listController
        // is assigned before it is read for binding below.
        val currentPresenter = presenter
        currentPresenter.fragment = this
        currentPresenter.mode = mode()
        currentPresenter.searchQuery = argumentRequestTag

        val customerSync = CustomerSync
        // Exhaustive over both modes: LIST uses customersListPager, SELECT_CUSTOMER uses
        // searchListPager.
        currentPresenter.listController = when (currentPresenter.mode) {
            CustomersListMode.LIST -> customerSync.customersListPager
            CustomersListMode.SELECT_CUSTOMER -> customerSync.searchListPager
        }
        currentPresenter.refreshView()
        c_2.b().j(currentPresenter)
        currentPresenter.debouncer.register()

        val listPaginator = currentPresenter.listController
        // A retry from the pager makes the presenter recompute its view state.
        listPaginator.onRetry = currentPresenter::updateViewState
        PagedListBinder.bindWithAdapter(
            listPaginator,
            viewLifecycleOwner,
            customersList,
            adapter
        )

        // The adapter's controller is replaced only when it differs from the pager chosen for this
        // start.
        if (adapter.controller != listPaginator) {
            adapter.controller = listPaginator
        }

        currentPresenter.logger.debug("model.syncCustomers()")
        customerSync.syncCustomers()
        // When the presenter still reports an active search, the toolbar is reopened and the
        // creation button shown.
        if (currentPresenter.searchActive) {
            openSearch()
            showCreationButton()
        }
    }

    override fun showFeedback(feedbackEvent: FeedbackEvent) {
        cardListWidget?.let {
            ButtonBinder.bind(it, feedbackEvent)
        }
    }

    override fun onStopLegacy() {
        // Teardown runs on every stop; the next onStartLegacy reattaches the fragment and rebinds
        // the pager.
        presenter.onDestroy()
    }

    fun stopRefreshing() {
        swipeRefreshLayout?.isRefreshing = false
    }

    // Binds the layout's views and fails with the id of the first one that is missing.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CustomersListBinding {
        val view = inflater.inflate(R.layout.fragment_customers_list, container, false)
        // missingId is updated before each lookup, so when the chain exits it holds the id whose
        // lookup returned null; for example, a missing list leaves it at customers_list.
        var missingId = R.id.customers_floating_action_button
        val button = o_2.a(missingId, view) as FloatingActionButton?
        if (button != null) {
            missingId = R.id.customers_list
            val listView = o_2.a(missingId, view) as RecyclerView?
            if (listView != null) {
                missingId = R.id.customers_loading_placeholder
                val loadingView = o_2.a(missingId, view) as ListPlaceholder?
                if (loadingView != null) {
                    missingId = R.id.customers_placeholder
                    val emptyView = o_2.a(missingId, view) as ListPlaceholder?
                    if (emptyView != null) {
                        missingId = R.id.customers_search_placeholder
                        val searchView = o_2.a(missingId, view) as ListPlaceholder?
                        if (searchView != null) {
                            missingId = R.id.customers_swipe_refresh_container
                            val refreshView = o_2.a(missingId, view) as SwipeRefreshLayout?
                            if (refreshView != null) {
                                missingId = R.id.fragment_customers_cardlistwidget
                                val widget = o_2.a(missingId, view) as CardListWidget?
                                if (widget != null) {
                                    // The root view is cast to FrameLayout, so a layout with
                                    // another root type fails here with a ClassCastException.
                                    return CustomersListBinding(
                                        view as FrameLayout,
                                        button,
                                        listView,
                                        loadingView,
                                        emptyView,
                                        searchView,
                                        refreshView,
                                        widget
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the missing id for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Returns the same value as listMode.
     */
    internal fun mode(): CustomersListMode {
        return argumentMode
    }

    /** The list mode under the name that the list's collectors and click handler read. */
    internal val listMode: CustomersListMode
        @JvmName("getListMode") get() = argumentMode

    /**
     * Every use in this class reads the injected presenter through this getter rather than
     * listPresenter.
     */
    internal val presenter: CustomersListPresenter
        @JvmName("getPresenter") get() = listPresenter

    fun showCreationButton() {
        customerCreationButton?.show()
    }

    fun hideCreationButton() {
        customerCreationButton?.hide()
    }

    fun hideKeyboard() {
        KeyboardHelper.hideKeyboard(requireActivity())
    }

    /**
     * With search open it only cancels the search. Otherwise it pops the screen pushed in
     * onViewCreated, resets the shared loading state and the pager, clears the analytics source
     * and finishes the router, so the next opening starts from an initial load.
     */
    override fun setupLayout() {
        if (frozen) {
            presenter.cancelSearch()
        } else {
            analyticsTracker.pop()
            val currentPresenter = presenter
            CustomerSync.loadingState.set(LoadingState.INITIAL)
            currentPresenter.listController.reset()
            currentPresenter.analytics.source.clear()
            currentPresenter.router.finish()
        }
    }

    fun openSearch() {
        searchToggler.openSearch()
    }

    fun closeSearch() {
        searchToggler.closeSearch()
    }

    fun updatePlaceholders() {
        searchToggler.updatePlaceholders()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null on first creation; the debouncer gets it either way.
        presenter.debouncer.restoreState(savedInstanceState)
    }

    override fun onPause() {
        val cardListWidget = cardListWidget
        // Hides the keyboard tied to the card list widget before the fragment pauses.
        keyboardUtils.hide(cardListWidget)
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Pairs with restoreState in onCreate so the debouncer survives recreation.
        presenter.debouncer.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a fresh view switches to the loading placeholder; a restored view keeps its
        // visibility.
        if (savedInstanceState == null) {
            updatePlaceholders()
        }
        // Matched by the pop in setupLayout's non-search branch.
        analyticsTracker.push(Screen.ScreenName.CUSTOMERS)
    }

    override fun onStateRestored(binding: CustomersListBinding) {
        swipeRefreshLayout?.setOnRefreshListener(
            MultiResultListener(presenter)
        )

        customerCreationButton?.setOnClickListener(
            CouponFragmentClickListener(
                this,
                1
            )
        )

        // Needs the adapter from setupContent; clicks on customers are routed to the presenter.
        adapter.onCustomerClick = CustomerClickHandler(presenter)

        cardListWidget?.apply {
            setOnBackClickListener(FragmentActionLambda(this@CustomersListFragment, 1))
            setSearchToolbarVoiceInputListener(
                ListRefreshAction(presenter)
            )
            setSearchToolbarCloseListener(
                PresenterRefreshAction(presenter)
            )
            setSearchToolbarOnDoneClickAction(
                this@CustomersListFragment::hideKeyboard
            )
            setSearchToolbarTextListener(
                SearchQueryHandler(presenter)
            )
            setNavigationToolbarMenuItemClickListener(
                UiEventHandler(this@CustomersListFragment, 2)
            )
        }

        val viewModel = customersViewModel
        val sortLifecycleOwner = viewLifecycleOwner
        val currentPresenter = presenter
        // Both collectors run in the view lifecycle's scope, so they are cancelled when the view
        // is destroyed; each captures the model, owner and presenter read just before its launch.
        sortLifecycleOwner.lifecycleScope.launch {
            SortOptionsCollector(sortLifecycleOwner, viewModel, currentPresenter).collect()
        }
        val filterModel = filterViewModel
        val listLifecycleOwner = viewLifecycleOwner
        listLifecycleOwner.lifecycleScope.launch {
            CustomersListCollector(listLifecycleOwner, filterModel, this@CustomersListFragment).collect()
        }
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: CustomersListBinding) {
        val currentCardListWidget = cardListWidget
        val flags = featureFlags
        if (currentCardListWidget != null) {
            // The title depends on the mode: the customers list title for LIST and the
            // add-customer action text for SELECT_CUSTOMER.
            val title = when (mode()) {
                CustomersListMode.LIST -> LocalizationR.string.customers_list_title
                CustomersListMode.SELECT_CUSTOMER -> LocalizationR.string.orderEditorV2_addCustomer_action
            }
            currentCardListWidget.setTitle(title)
            currentCardListWidget.setupNavigationMenu(
                R.menu.menu_customer_list,
                R.id.menu_customer_list_sort,
                R.id.menu_customer_list_search
            )
            // The sort menu item and the adapter below read the same sort flag, so the menu and
            // the list agree on whether sorting is on.
            currentCardListWidget.setNavigationMenuItemVisible(
                R.id.menu_customer_list_sort,
                flags.isCustomersSortEnabled()
            )
            currentCardListWidget.setSearchToolbarHint(LocalizationR.string.NewCustomers_Search_Placeholder)
        }
        val sortEnabled = flags.isCustomersSortEnabled()
        adapter = CustomersAdapter(sortEnabled)
        val recyclerView = customersList
        if (recyclerView != null) {
            // A LinearLayoutManager built without an orientation lays the list out vertically.
            recyclerView.setLayoutManager(
                LinearLayoutManager(recyclerView.getContext())
            )
            recyclerView.setAdapter(adapter)
            recyclerView.setOnTouchListener(
                KeyboardVisibility.KeyboardHidingTouchListener
            )
            ViewInsetsHelper.applyBottomPadding(recyclerView)
        }
        placeholder?.setEmoji("\uD83D\uDE0E")
        // The creation button gets a bottom margin from the insets helper, like the list gets
        // bottom padding above.
        customerCreationButton?.let {
            ViewInsetsHelper.applyBottomMargin(it)
        }
    }

    companion object
}
