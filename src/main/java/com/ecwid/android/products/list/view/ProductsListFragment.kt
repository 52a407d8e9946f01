/*
 * Shows one stock-filtered product list in a swipe-to-refresh recycler, with placeholders for the
 * empty, loading and search states. The filter comes from the fragment arguments that
 * Factory.create sets, and a lazily built presenter and adapter are tied together in
 * onStateRestored, where each adapter callback wraps the presenter. On each start the fragment
 * registers itself with the presenter, starts model sync and reattaches any paged lists the
 * presenter cached, each with a fresh callback and paging observer. It then asks the presenter to
 * refresh the view state. onStop tears the presenter's view side down again, and showPlaceholder
 * leaves exactly one content view visible.
 */
package com.ecwid.android.products.list.view

import actions.ActionDispatcher
import app.analytics.Analytics2
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.product.filter.StockFilter
import app.product.filter.StockFilter.ALL
import app.product.filter.StockFilter.IN_STOCK
import app.product.filter.StockFilter.LOW_STOCK
import com.ecwid.android.performancemonitoring.api.MainScreenSectionsTrace
import com.ecwid.android.ui.component.WorkaroundLinearLayoutManager
import com.ecwid.android.ui.products.ProductsFragment
import com.ecwid.android.ui.products.ProductsPagerFragment
import com.ecwid.android.ui.skeleton.fragment.BaseFragmentTemplate
import com.ecwid.android.uikit.widgets.ListPlaceholder
import com.ecwid.android.utils.NonFatalExceptionsManager
import com.ecwid.android.utils.SafeEnumUtils
import java.util.EnumMap
import java.util.EnumSet
import app.core2.KeyboardVisibility
import app.search.ButtonBinder
import app.search.FeedbackEvent
import app.search.OrdersListView
import app.paging.list.PagingObserver
import app.products.sync.ProductsListAdapter
import app.products.sync.FilterModalAction
import productlist.ProductDetailsOpenHandler
import productlist.ProductModalHandler
import productlist.IncreaseAmountHandler
import productlist.DecreaseAmountHandler
import productlist.ShareProductHandler
import app.products.sync.ProductSampleToggleAction
import app.products.sync.ProductFlagResetFunction
import app.products.sync.SwipeCloseAction
import app.products.sync.SampleProductsDeleteAction
import app.products.sync.PullToRefreshListener
import products.list.callbacks.ProductsListCallback as CacheCallback
import products.list.callbacks.ProductsListCallback2 as CacheCallback2
import products.list.callbacks.ProductsListPresenter
import app.product.sync.ProductsModel
import app.paging.searchparams.SyncAwareSearchParams
import app.di10.AppResources
import res.LayoutIds
import app.di10.ViewIds
import app.profile3.AccountSettingsManager
import strings.StringResources
import app.resources.DrawableIds
import app.perf.TimedTrace
import app.api.AnalyticsTracker
import app.transition2.TransitionUtils
import app.views.ViewUtils

open class ProductsListFragment : BaseFragmentTemplate(), OrdersListView {

    companion object {
        /**
         * Holds the three filters that have entries in the empty-state maps below; SEARCH and
         * FILTER are left out.
         */
        val stockProductsTypes = EnumSet.of(ALL, IN_STOCK, LOW_STOCK)
    }

    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    lateinit var searchPlaceholder: ListPlaceholder
    lateinit var emptyPlaceholder: ListPlaceholder
    lateinit var loadingPlaceholder: ListPlaceholder
    /**
     * Filled in initViews. showPlaceholder shows one of these and hides the rest.
     */
    lateinit var contentViews: List<View>

    /**
     * Built on first access with the filter read from the arguments at that moment. The same
     * instance stays in use across stop and start, so the caches that onStart reads belong to it.
     */
    val presenter: ProductsListPresenter by lazy {
        ProductsListPresenter(
            productsType,
            an0.a_2.a(this).get(ProductsModel::class, null, null),
            an0.a_2.a(this).get(Analytics2::class, null, null),
            an0.a_2.a(this).get(AccountSettingsManager::class, null, null),
            ActionDispatcher(),
            an0.a_2.a(this).get(TimedTrace::class, null, null)
        )
    }

    private val tracer: MainScreenSectionsTrace by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        an0.a_2.a(this).get(MainScreenSectionsTrace::class, null, null)
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.f_all_products
    }

    /**
     * Read only once, when adapterHolder is initialized. Returning a different value after the
     * adapter exists has no effect.
     */
    open fun isAutoCreateEnabled(): Boolean {
        return true
    }

    /**
     * Unsynchronized lazy, so the adapter must be first touched from one thread. Here that happens
     * in onStateRestored and setupContent.
     */
    private val adapterHolder = lazy(LazyThreadSafetyMode.NONE) {
        ProductsListAdapter(productsType, isAutoCreateEnabled())
    }

    /**
     * Captured when the fragment object is constructed. The texts for ALL therefore reflect
     * whether a product had been created at that time, not when the list is shown.
     */
    private val oldUser = ProductsModel.setupStateStore.isProductCreated

    /**
     * Only ALL, IN_STOCK and LOW_STOCK have entries. For SEARCH and FILTER the lookup returns
     * null, and setupContent falls back to empty text.
     */
    private val emptyTitles = EnumMap<StockFilter, Int>(StockFilter::class.java).apply {
        putAll(
            arrayOf(
                ALL to if (!oldUser) {
                    StringResources.products_empty_list_never_created_title
                } else {
                    StringResources.products_empty_list_title
                },
                IN_STOCK to StringResources.products_empty_list_in_stock_title,
                LOW_STOCK to StringResources.products_empty_list_low_stock_title
            )
        )
    }

    private val emptyMessages = EnumMap<StockFilter, Int>(StockFilter::class.java).apply {
        putAll(
            arrayOf(
                ALL to if (!oldUser) {
                    StringResources.products_empty_list_never_created
                } else {
                    StringResources.products_empty_list
                },
                IN_STOCK to StringResources.products_empty_list_in_stock,
                LOW_STOCK to StringResources.products_empty_list_low_stock
            )
        )
    }

    /**
     * Same three keys; a missing key gives an empty emoji in setupContent.
     */
    private val emptyEmojis = EnumMap<StockFilter, String>(StockFilter::class.java).apply {
        putAll(
            arrayOf(
                ALL to "\uD83D\uDE9A",
                IN_STOCK to "\uD83D\uDE9A",
                LOW_STOCK to "\uD83D\uDCE6"
            )
        )
    }

    /**
     * For a missing key, null is passed to setBackground.
     */
    private val emptyBackgrounds = EnumMap<StockFilter, Int>(StockFilter::class.java).apply {
        putAll(
            arrayOf(
                ALL to DrawableIds.vec_ecw_empty_products_background,
                IN_STOCK to DrawableIds.vec_ecw_empty_products_background,
                LOW_STOCK to DrawableIds.vec_ecw_empty_promotions_background
            )
        )
    }

    val listAdapter: ProductsListAdapter by adapterHolder

    /**
     * Recomputed from the arguments on every access. A missing key gives ALL without a report,
     * while an unknown name is reported and also gives ALL. For example, "IN_STOCK" gives IN_STOCK
     * and "BOGUS" gives a report, then ALL.
     */
    val productsType: StockFilter
        get() {
            val key = arguments?.getString("products_type")
            var type: StockFilter? = null
            if (key != null) {
                type = enumValues<StockFilter>().find { it.name == key }
                // unknown values are reported and fall back to ALL
                if (type == null) {
                    NonFatalExceptionsManager.report(
                        SafeEnumUtils.UnknownEnumValueException(StockFilter::class.java, key)
                    )
                }
            }
            return type ?: ALL
        }

    fun setSearchMenuVisible(visible: Boolean) {
        // Only the ALL list controls the search menu item; other filters return without touching
        // it.
        if (productsType != ALL) {
            return
        }

        // Walks up two levels: the parent must be a ProductsPagerFragment whose own parent is a
        // ProductsFragment. If either cast fails, nothing happens.
        val fragment = (parentFragment as? ProductsPagerFragment)
            ?.parentFragment as? ProductsFragment ?: return

        fragment.listWidget.setNavigationMenuItemVisible(ViewIds.menu_item_products_search, visible)
    }

    override fun setSwipeRefreshListener(listener: FeedbackEvent?) {
        ButtonBinder.bind(swipeRefreshLayout, listener)
    }

    fun hideRefresh() {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun initViews() {
        swipeRefreshLayout = requireView().findViewById(ViewIds.products_list_container)
        recyclerView = requireView().findViewById(ViewIds.products_list)
        searchPlaceholder = requireView().findViewById(ViewIds.products_list_search_placeholder)
        emptyPlaceholder = requireView().findViewById(ViewIds.products_list_placeholder)
        loadingPlaceholder = requireView().findViewById(ViewIds.products_list_loading_placeholder)
        val loadingPlaceholder = loadingPlaceholder

        // The recycler and all three placeholders are listed here so that showPlaceholder can hide
        // whichever ones are not its target.
        contentViews = listOf(recyclerView, emptyPlaceholder, loadingPlaceholder, searchPlaceholder)
    }

    override fun onStateRestored() {
        val presenter = presenter

        // Pull-to-refresh and every adapter callback below wrap the same presenter instance.
        swipeRefreshLayout.setOnRefreshListener(PullToRefreshListener(presenter))

        listAdapter.onFilterClick = FilterModalAction(presenter)
        listAdapter.onProductClick = ProductDetailsOpenHandler(presenter)
        listAdapter.onProductAddToCart = ProductModalHandler(presenter)
        listAdapter.onProductDetails = IncreaseAmountHandler(presenter)
        listAdapter.onProductFavorite = DecreaseAmountHandler(presenter)
        listAdapter.onProductShare = ShareProductHandler(presenter)
        listAdapter.onProductSampleToggle = ProductSampleToggleAction(presenter)
        listAdapter.onProductDelete = ProductFlagResetFunction(presenter)
        listAdapter.onSwipeClose = SwipeCloseAction(presenter)

        listAdapter.onSampleProductsDelete = SampleProductsDeleteAction(presenter)

        // Removed in onDestroyView, so the listener added for a view is detached along with it.
        recyclerView.addOnScrollListener(scrollListener)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Starting a drag resets any swiped row, so an open swipe closes as soon as the user
            // starts scrolling.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                listAdapter.resetSwipe()
            }
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        emptyPlaceholder.apply {
            // For SEARCH and FILTER the maps have no entry, so the title and the description both
            // become empty strings.
            val description = emptyMessages[productsType]?.let { this@ProductsListFragment.getString(it) } ?: ""
            val title = emptyTitles[productsType]?.run { AppResources.context.getString(this) } ?: ""
            setTitleText(title)
            setDescriptionText(description)
            setEmoji(emptyEmojis[productsType] ?: "")
            setBackground(emptyBackgrounds[productsType])
        }

        recyclerView.apply {
            layoutManager = WorkaroundLinearLayoutManager(requireContext())
            adapter = listAdapter
            // The tag is the filter's enum name, such as "LOW_STOCK".
            tag = productsType.name

            KeyboardVisibility.approximateKeyboardHeight

            setOnTouchListener(KeyboardVisibility.KeyboardHidingTouchListener)
        }
    }

    override fun getDefaultStatusBarColor(): Int {
        return Color.TRANSPARENT
    }

    override fun setupLayout() {
        val presenter = presenter
        AnalyticsTracker.track()
        presenter.trackingName.finish()
    }

    override fun onStart() {
        super.onStart()

        val presenter = presenter

        // Must come first, because the cache reattachment below reads presenter.listFragment back
        // to reach the adapter.
        presenter.listFragment = this
        um0.c_2.b().j(presenter)
        ProductsModel.startSync()

        // A products list the presenter kept from an earlier start is handed back to the adapter.
        // The adapter is refreshed only when it holds a different list instance.
        val oldProductsList = presenter.productsCache
        if (oldProductsList != null) {
            val fragment = presenter.listFragment
            if (fragment != null) {
                val editable = AccountSettingsManager.current.productSettings.isEditable
                val adapter = fragment.listAdapter
                // Row swiping is enabled only when the account's product settings are editable,
                // and this is re-read on each start.
                adapter.swipeEnabled = editable
                if (adapter.productsPagedList != oldProductsList) {
                    adapter.productsPagedList = oldProductsList
                    adapter.refresh()
                }
            }
        }
        // Old listeners are cleared before a new callback is put under the fixed key, so repeated
        // starts do not stack callbacks on the same list.
        oldProductsList?.clearListeners()
        oldProductsList?.onRetry = presenter::refreshViewState
        if (oldProductsList != null) {
            val callback = CacheCallback(presenter)
            oldProductsList.listeners.put("listener_tag", callback)
            val observer = PagingObserver(oldProductsList)
            // A new observer replaces any earlier one on the pager and starts at once.
            oldProductsList.pager.observer = observer
            observer.start()
        }

        // Same reattachment for the presenter's second cache, which is fed to the adapter's sample
        // products list.
        val oldSamples = presenter.productNameCache
        if (oldSamples != null) {
            oldSamples.onRetry = presenter::refreshViewState
            val fragment = presenter.listFragment
            if (fragment != null) {
                val editable = AccountSettingsManager.current.productSettings.isEditable
                val adapter = fragment.listAdapter
                adapter.swipeEnabled = editable
                if (adapter.sampleProductsPagedList != oldSamples) {
                    adapter.sampleProductsPagedList = oldSamples
                    adapter.refresh()
                }
            }
        }
        oldSamples?.clearListeners()
        if (oldSamples != null) {
            val callback = CacheCallback2(presenter)
            oldSamples.listeners.put("listener_tag", callback)
            val observer = PagingObserver(oldSamples)
            oldSamples.pager.observer = observer
            observer.start()
        }

        // Runs last, so both cached lists are already reattached when the presenter decides what
        // to show.
        presenter.refreshViewState()
    }

    override fun onStop() {
        val presenter = presenter
        // Teardown happens on stop, paired with the registration in onStart. super runs
        // afterwards, so the fragment is still started while the presenter tears down.
        presenter.onDestroyView()
        super.onStop()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // resolves the main screen trace for the TODAY section
            tracer
            MainScreenSectionsTrace.Section.TODAY
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView.removeOnScrollListener(scrollListener)
    }

    fun setSearchQuery(query: String?) {
        val presenter = presenter
        // A null query searches for empty text, but the search cache receives the raw null.
        val searchQuery = SyncAwareSearchParams(query ?: "", false)
        // Both the model's search loader and the presenter's name cache receive the query. The
        // cache update is skipped when no cache exists.
        ProductsModel.searchLoader.setQuery(searchQuery)
        presenter.productNameCache?.setQuery(query)
    }

    fun showPlaceholder(target: ViewGroup, animated: Boolean) {
        // The fast transition runs only when animating and the target is not already visible, so
        // showing the same placeholder again does not animate.
        if (animated && !ViewUtils.isVisible(target)) {
            TransitionUtils.runFastTransition(swipeRefreshLayout)
        }

        // The target is shown first, then every other content view is hidden. If the target is not
        // in contentViews, all four are hidden.
        ViewUtils.setVisibility(View.VISIBLE, target)
        contentViews.asSequence()
            .filter { it != target }
            .forEach { ViewUtils.hide(it) }
    }

    fun showEmptyPlaceholder() {
        emptyPlaceholder.apply {
            showPlaceholder(this, true)
        }
    }

    fun reloadAdapter() {
        listAdapter.refresh()
    }

    object Factory {

        @JvmStatic
        fun create(productsType: StockFilter): ProductsListFragment {
            val fragment = ProductsListFragment()
            val args = Bundle()
            args.putString("products_type", productsType.name)
            fragment.arguments = args
            return fragment
        }
    }
}
