/*
 * Keeps a products list screen in step with product sync. On creation it starts sync and schedules
 * loads of a products pager picked by the stock filter, plus a second sample pager for the ALL
 * filter only. Greenrobot EventBus handlers run on the main thread and react to product edits,
 * image changes and sync events by rescheduling those loads and recomputing the screen through
 * refreshViewState. The fragment is held in listFragment; every view update is skipped while it is
 * null, and onDestroyView drops the cache listeners and detaches it.
 */
package products.list.callbacks

import android.view.View
import app.analytics.Analytics2
import app.analytics6.LogSink
import app.orders.callbacks.SearchSubscriber
import app.paging.list.PagedListController
import app.perf.TimedTrace
import app.product.events.ProductCopied
import app.product.filter.StockFilter
import app.product.sync.ProductsModel
import app.productimage.ProductImageChanged
import app.products.events.ProductQuantityUpdated
import app.views.ViewUtils
import com.ecwid.android.data.categories.objects.Category
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.products.list.view.ProductsListFragment
import com.ecwid.android.ui.products.ProductsPagerFragment
import app.profile3.AccountSettingsManager
import org.greenrobot.eventbus.ThreadMode
import presenter.Bindable
import product.errors.SampleProductsDeletedEvent
import app.search.FeedbackEvent as RefreshType
import actions.ActionDispatcher as ProductsListState
import support.chat.client.SupportChatManager
import app.products.events.ProductUpdated as ProductUpdatedEvent
import syncresults.ProductsSyncError
import syncresults.ProductsSyncProgressEvent
import syncresults.ProductsSyncCompleteEvent as SyncCompleteEvent
import syncresults.ProductsSyncStartedEvent as SyncStartedEvent
import org.greenrobot.eventbus.Subscribe as j_2

class ProductsListPresenter(
        val mode: StockFilter,
        internal val repository: ProductsModel,
        private val dispatcher: Analytics2,
        private val analytics: AccountSettingsManager,
        private val state: ProductsListState,
        val config: TimedTrace
): Bindable<Any?> {

    /**
     * Set from outside. Every handler reaches the view only through this reference.
     */
    @JvmField
    var listFragment: ProductsListFragment? = null

    val trackingName = LogSink("Product List")

    /**
     * This cache is never scheduled here. Only its pager's emptiness is read, to decide whether
     * the empty placeholder may show.
     */
    private val categoryCache = PagedListController(Category::class.java, SearchSubscriber(null))
    internal val productsCache: PagedListController<Product, *>?
    internal val productNameCache: PagedListController<Product, String?>?

    init {
        // Sync is started before the loaders are fetched. refreshViewState later reads
        // repository.syncStarted to choose the loading placeholder.
        repository.startSync()

        productsCache = repository.getLoaderForType(mode)
        productsCache?.scheduleUpdate()

        // Only the ALL filter gets the sample pager. With any other filter it stays null and every
        // productNameCache call is a no-op.
        productNameCache = when (mode) {
            StockFilter.ALL -> repository.sampleLoader
            else -> null
        }
        productNameCache?.scheduleUpdate()
    }

    /**
     * The listeners are cleared before listFragment is nulled, so later events find no fragment to
     * update.
     */
    override fun onDestroyView() {
        um0.c_2.b().n(this)
        productsCache?.clearListeners()
        productNameCache?.clearListeners()
        listFragment = null
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onProductCopied(event: ProductCopied) {
        productsCache?.scheduleUpdate()
        productNameCache?.scheduleUpdate()
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onProductImageChanged(event: ProductImageChanged) {
        // Changes to images other than the cover image trigger no reload.
        if (event.isCoverImage) {
            productsCache?.scheduleUpdate()
            productNameCache?.scheduleUpdate()
        }
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onProductQuantityUpdated(event: ProductQuantityUpdated) {
        productsCache?.scheduleUpdate()
        productNameCache?.scheduleUpdate()
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onProductUpdated(event: ProductUpdatedEvent) {
        productsCache?.scheduleUpdate()
        productNameCache?.scheduleUpdate()
        // After a product update, the swipe-refresh listener is also switched to
        // RefreshType.CONFIRM.
        listFragment?.setSwipeRefreshListener(RefreshType.CONFIRM)
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onSampleProductsDeleted(event: SampleProductsDeletedEvent) {
        // Sets the shared flag, then calls refresh() on the sample pager instead of scheduleUpdate
        // and redraws at once.
        SupportChatManager.setupStateStore.isSampleProductsDeleted = true
        productNameCache?.refresh()
        refreshViewState()
        listFragment?.setSwipeRefreshListener(RefreshType.CONFIRM)
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onSyncComplete(event: SyncCompleteEvent) {
        // The view is redrawn before the new loads are scheduled, so it reflects the pagers as
        // they are at that moment.
        refreshViewState()
        listFragment?.hideRefresh()
        productsCache?.scheduleUpdate()
        productNameCache?.scheduleUpdate()
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onSyncError(event: ProductsSyncError?) {
        // A sync error only stops the refresh indicator; nothing is reloaded.
        listFragment?.hideRefresh()
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onSyncProgress(event: ProductsSyncProgressEvent?) {
        productsCache?.scheduleUpdate()
        productNameCache?.scheduleUpdate()
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onSyncStarted(event: SyncStartedEvent?) {
        refreshViewState()
    }

    // Picks the placeholder, list and tab visibility from the sync state and the loaded lists.
    fun refreshViewState() {
        val f = listFragment ?: return

        val syncStarted: Boolean = repository.syncStarted.get()
        // Here "in progress" means an empty pager, and a null cache or null pager also counts as
        // empty.
        val rootInProgress: Boolean = productsCache?.pager?.isEmpty() ?: true
        val koxInProgress: Boolean = productNameCache?.pager?.isEmpty() ?: true
        val tabSelected = f.productsType

        // The empty placeholder is ruled out only when auto-create is on, the selected tab is a
        // stock type and categories are loaded. If any of these fails, the placeholder is allowed.
        val showEmptyPlaceholder = !(f.isAutoCreateEnabled()
                && ProductsListFragment.stockProductsTypes.contains(tabSelected)
                && !categoryCache.pager.isEmpty())

        val syncInProgress = rootInProgress && koxInProgress
        val isAllTab = mode == StockFilter.ALL
        val isSearchResults = mode == StockFilter.SEARCH || mode == StockFilter.FILTER

        when {
            // Branches are tried in order and the first match wins. When sync has started and both
            // pagers are empty, the loading placeholder shows and search is hidden.
            syncStarted && syncInProgress -> {
                f.showPlaceholder(f.loadingPlaceholder, false)
                f.setSearchMenuVisible(false)
            }

            // When samples exist but the main pager is empty, tabs and search are hidden and the
            // list is shown so the samples appear.
            !koxInProgress
                    && rootInProgress
                    && showEmptyPlaceholder -> {
                (f.parentFragment as? ProductsPagerFragment)?.tabLayout?.visibility = View.GONE
                f.setSearchMenuVisible(false)
                f.showPlaceholder(f.recyclerView, true)
            }

            // When both pagers are empty, the ALL filter hides tabs and shows the empty
            // placeholder. The SEARCH and FILTER modes show the search placeholder, and any other
            // mode shows the empty placeholder.
            syncInProgress && showEmptyPlaceholder -> {
                if (isAllTab) {
                    (f.parentFragment as? ProductsPagerFragment)?.tabLayout?.visibility = View.GONE
                    f.setSearchMenuVisible(false)
                    f.showEmptyPlaceholder()
                } else {
                    val searchOnlyTab = isSearchResults
                            || !rootInProgress

                    if (searchOnlyTab) {
                        f.showPlaceholder(f.searchPlaceholder, false)
                    } else {
                        f.showEmptyPlaceholder()
                    }
                }
            }

            else -> {
                // When no earlier branch matches, the list and the search menu are shown.
                f.setSearchMenuVisible(true)
                f.showPlaceholder(f.recyclerView, true)
            }
        }

        // This runs after whichever branch matched, so tabs come back whenever the ALL pager has
        // items.
        if (!rootInProgress && isAllTab) {
            val hadTabLayout = (f.parentFragment as? ProductsPagerFragment)?.run {
                val wasVisible = ViewUtils.isVisible(tabLayout)
                tabLayout.visibility = View.VISIBLE
                !wasVisible
            }

            // hadTabLayout is null when the parent is not a ProductsPagerFragment, and then no
            // scroll happens. The list jumps to the top only when the tabs were hidden before.
            if (hadTabLayout == true) {
                f.recyclerView.scrollToPosition(0)
            }
        }
    }

}
