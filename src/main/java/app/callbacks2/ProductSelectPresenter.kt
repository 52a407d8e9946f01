/*
 * Holds the product ids picked on a product selection screen and keeps the list, the done button
 * and the placeholders in step with that selection. Sticky EventBus subscribers on the main thread
 * take scanner and custom-item results tagged "product_selection", sorted id lists and loaded
 * scanned products, while non-sticky ones react to product sync progress. toggleProduct changes
 * the selection according to the view's mode, and finish clears the search before posting any
 * result. A null selectedIds makes toggling and sorting no-ops, and adapter must be assigned
 * before any sync event, search call or finish.
 */
package app.callbacks2

import android.os.Handler
import android.os.Looper
import app.account.AccountChangeTracker
import app.api.AnalyticsTracker
import app.auth3.Analytics
import app.core2.RxUtils
import app.coroutine.ProductDetailsTask
import app.freeaccount.TrialDaysLabelBinder
import app.navigation.ModalNavigation
import app.paging.list.PagedListController
import app.paging.searchparams.SyncAwareSearchParams
import app.product.model.ProductDetailsByUpc
import app.product.sync.ProductsModel
import app.transition2.TransitionUtils
import app.views.ViewUtils
import barcodescanner.CustomItemScanResult
import barcodescanner.ProductScanResult
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.features.products.selection.presenter.ProductSelectNavigator
import com.ecwid.android.features.products.selection.view.ProductSelectFragment
import melmevel.events.ProductSelectionEvent
import melmevel.events.ProductsSortedEvent
import query.CouponQuery
import orderevents.CustomItemCreationResult
import org.greenrobot.eventbus.ThreadMode
import presentation.Bindable
import products.selection.ProductSelectionViewIds
import selectionresults.CustomItemSelectedEvent
import selectionresults.OrderItemSelectedEvent
import syncresults.ProductsSyncCompleteEvent
import syncresults.ProductsSyncProgressEvent
import syncresults.ProductsSyncStartedEvent
import um0.c_2
import org.greenrobot.eventbus.Subscribe as j_2

class ProductSelectPresenter(
    val repository: ProductsModel,
    val analytics: Analytics,
    pagingCoordinator: ProductSelectNavigator,
    val navigator: ModalNavigation
) : Bindable<ProductSelectFragment> {

    var view: ProductSelectFragment? = null
    /**
     * Null means no selection has been set up: toggleProduct and onProductsSorted return early,
     * isProductChecked answers false and publishSelection sends an empty list.
     */
    var selectedIds: MutableList<Long>? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so the sync
     * handlers and the search methods depend on it being set first.
     */
    lateinit var adapter: PagedListController<Product, *>
    /**
     * Its callback clears the search only while a view is attached; detach unregisters it.
     */
    internal val scrollHelper = AccountChangeTracker { view?.cardListWidget?.clearSearch() }

    override fun detach() {
        c_2.b().n(this)
        scrollHelper.unregister()
        // After this, every view?.-guarded call and every early return on a null view turns later
        // events into no-ops.
        view = null
    }

    @j_2(sticky = true, threadMode = ThreadMode.MAIN)
    fun onBarcodeScannerCustomItemResult(result: CustomItemScanResult) {
        // Results carrying any other request tag are ignored and left unhandled here.
        if (result.requestTag != "product_selection") return
        c_2.b().l(result)
        navigator.showModal()
    }

    @j_2(sticky = true, threadMode = ThreadMode.MAIN)
    fun onBarcodeScannerResult(result: ProductScanResult) {
        if (result.requestTag != "product_selection") return
        c_2.b().l(result)
        val onSuccess = TrialDaysLabelBinder(repository, 1)
        // Fetches details for the scanned product id through the products API without blocking the
        // main thread.
        RxUtils.subscribeAsync(onSuccess, null, ProductDetailsTask(ProductsModel.productsApi, result.productId), 2)
    }

    @j_2(sticky = true, threadMode = ThreadMode.MAIN)
    internal fun onCustomItemCreated(event: CustomItemCreationResult) {
        if (event.requestTag != "product_selection") return
        c_2.b().l(event)
        // Read from the view, so the tag is null if the view is already detached, and the event is
        // still posted with it.
        val tag = view?.argumentRequestTag
        c_2.b().h(CustomItemSelectedEvent(event.customItem, tag))
        // Posting to the main looper runs CallbackRunnable after this handler returns, not inside
        // it.
        Handler(Looper.getMainLooper()).post(CallbackRunnable(this))
    }

    @j_2(sticky = true, threadMode = ThreadMode.MAIN)
    fun onProductsSorted(event: ProductsSortedEvent) {
        val ids = event.productIds.toList()
        // The list is refilled in place rather than replaced, so any holder of the same list
        // instance sees the new order.
        val selectedIds = selectedIds ?: return
        selectedIds.clear()
        selectedIds.addAll(ids)
        c_2.b().l(event)
    }

    @j_2(sticky = true, threadMode = ThreadMode.MAIN)
    fun onScannedProductLoaded(event: ProductDetailsByUpc) {
        c_2.b().l(event)
        // A result without a product toggles nothing; the variation id matters only for order-item
        // selection.
        event.product?.let { toggleProduct(it, event.variationId) }
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onSyncComplete(event: ProductsSyncCompleteEvent) {
        // Progress only refreshes the rows, while completion also recomputes the placeholders
        // because loading may have ended.
        adapter.scheduleUpdate()
        updatePlaceholders()
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onSyncProgress(event: ProductsSyncProgressEvent) {
        adapter.scheduleUpdate()
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onSyncStarted(event: ProductsSyncStartedEvent) {
        updatePlaceholders()
    }

    fun finish(result: Any?) {
        // Clearing the search and the query first returns the list to its unfiltered state; a null
        // result posts nothing.
        view?.cardListWidget?.clearSearch()
        adapter.setQuery(null)
        AnalyticsTracker.flush()
        result?.let { c_2.b().h(it) }
    }

    fun publishSelection() {
        // Order and single-select modes produce no ProductSelectionEvent here, so nothing is
        // posted; otherwise the current ids are sent, or an empty list if there is no selection.
        val result = if (view?.isOrderOrSingleSelect() == true) null
        else ProductSelectionEvent(selectedIds.orEmpty(), view?.argumentRequestTag)
        finish(result)
    }

    fun toggleProduct(product: Product, variationId: Long?) {
        val view = view ?: return
        val selectedIds = selectedIds ?: return
        val productId = product.productId
        val mode = view.argumentMode
        // With at most one id kept: selected [5], tapping 7 gives [7], and tapping 7 again gives
        // [].
        if (view.isOrderOrSingleSelect()) {
            if (selectedIds.contains(productId)) {
                selectedIds.clear()
            } else {
                selectedIds.clear()
                selectedIds.add(productId)
            }
            // Order-item mode finishes straight away, so there is no list to refresh.
            if (mode != SelectionMode.SELECT_ORDER_ITEM) {
                adapter.scheduleUpdate()
            }
            when (mode) {
                SelectionMode.SELECT_ORDER_ITEM -> {
                    val tag = view.argumentRequestTag
                    finish(OrderItemSelectedEvent(productId, tag, variationId))
                }
                else -> {
                    // This branch already passed isOrderOrSingleSelect, so the done button shows
                    // exactly when one id is selected.
                    val isVisible = view.isOrderOrSingleSelect() && selectedIds.isNotEmpty()
                    view.doneButton?.let { ViewUtils.setVisible(it, isVisible) }
                }
            }
        } else {
            // Multi-select toggles membership, so selected [3] becomes [3, 8] on tapping 8 and [8]
            // on tapping 3.
            if (selectedIds.contains(productId)) {
                selectedIds.remove(productId)
            } else {
                selectedIds.add(productId)
            }
            if (view.argumentIsForRelatedProducts) {
                // Reordering is enabled only with two or more ids: one id disables the menu item,
                // two enable it.
                val hasMultiple = selectedIds.size > 1
                view.cardListWidget.navigationToolbar.menu
                    .findItem(ProductSelectionViewIds.menu_related_products_change_order)
                    .isEnabled = hasMultiple
            }
            adapter.scheduleUpdate()
            val isVisible = view.isOrderOrSingleSelect() && selectedIds.isNotEmpty()
            view.doneButton?.let { ViewUtils.setVisible(it, isVisible) }
        }
    }

    /** A product shows as checked while its id is among the selected ones. */
    fun isProductChecked(product: Product): Boolean = selectedIds?.contains(product.productId) == true

    fun onOpenSearchClick() {
        view?.cardListWidget?.showSearchToolbar()
    }

    /** The app has no speech input: the button clears the query, as the other lists' voice buttons do. */
    fun onVoiceRecognitionButtonClick() {
        adapter.setQuery(null)
        updatePlaceholders()
    }

    fun onCloseSearch() {
        adapter.setQuery(null)
        updatePlaceholders()
    }

    /** The related products list is queried with coupon-style queries, the search lists with sync-aware ones. */
    fun onSearchTextChanged(text: String) {
        adapter.setSearchParams(
            if (view?.argumentIsForRelatedProducts == true) CouponQuery(text, false) else SyncAwareSearchParams(text, true)
        )
        updatePlaceholders()
    }

    fun updatePlaceholders() {
        val view = view ?: return
        // Any running pull-to-refresh indicator stops whenever the placeholders are recomputed.
        view.swipeRefresh?.let { if (it.isRefreshing) it.isRefreshing = false }
        val pager = adapter.pager
        // Three exclusive states: a search that found nothing shows the search placeholder, loading
        // shows the loading placeholder, otherwise the result list; exactly one is visible.
        if (adapter.searchParams != null && pager.isEmptyList) {
            view.swipeRefresh?.let { TransitionUtils.runFastTransition(it) }
            view.searchPlaceholder?.let { ViewUtils.setVisibility(0, it) }
            view.recyclerView?.let { ViewUtils.hide(it) }
            view.loadingPlaceholder?.let { ViewUtils.hide(it) }
        } else if (pager.isLoading) {
            view.swipeRefresh?.let { TransitionUtils.runFastTransition(it) }
            view.loadingPlaceholder?.let { ViewUtils.setVisibility(0, it) }
            view.recyclerView?.let { ViewUtils.hide(it) }
            view.searchPlaceholder?.let { ViewUtils.hide(it) }
        } else {
            view.swipeRefresh?.let { TransitionUtils.runFastTransition(it) }
            view.recyclerView?.let { ViewUtils.setVisibility(0, it) }
            view.searchPlaceholder?.let { ViewUtils.hide(it) }
            view.loadingPlaceholder?.let { ViewUtils.hide(it) }
        }
    }
}
