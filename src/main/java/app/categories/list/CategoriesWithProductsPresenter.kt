package app.categories.list

import android.view.View
import app.actions.CartSyncFunction
import app.actions.CategoryVisibilityOff
import app.actions.CategoryVisibilityOn
import app.actions.ProductFlagOff
import app.actions.ProductFlagOn
import app.actions.ProductShareFunction
import app.actions.WizardOrProductClickHandler
import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.navigation.CategoryDetailsScreen
import app.navigation.DefaultIntentScreen
import app.orders.callbacks.CategorySync
import app.paging.list.PagedListBinder
import app.paging.list.PagedListController
import app.product.sync.CounterDecrementRef
import app.product.sync.CounterIncrementRef
import app.product.sync.ProductsModel
import app.products.events.ProductUpdated
import categories2.CategoriesSyncComplete
import categories2.CategoriesSyncError
import categoryevents.CategoryUpdateError
import categoryevents.CategoryUpdated
import com.ecwid.android.categories.list.view.CategoriesWithProductsListFragment
import com.ecwid.android.data.categories.objects.Category
import com.ecwid.android.data.products.objects.Product
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import navigation.Navigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import syncresults.ProductsSyncCompleteEvent
import syncresults.ProductsSyncError
import syncresults.ProductsSyncProgressEvent
import org.greenrobot.eventbus.Subscribe as j_2

/**
 * Presenter for [CategoriesWithProductsListFragment]: the subcategories of the root category (all top
 * categories without one) and the root category's products, with their swipe actions.
 */
class CategoriesWithProductsPresenter(
    val categorySync: CategorySync,
    val syncManager: ProductsModel,
    val navigation: Navigator,
    val productDetailsTrace: ProductDetailsTrace,
    val refreshCallbacks: RefreshCallbacks,
) {

    var view: CategoriesWithProductsListFragment? = null

    /** Lives from attach to onDestroy; category loads run in it. */
    var scope: CoroutineScope? = null

    /** Created by the view on its first start; null in storefront mode. */
    var categoryCache: PagedListController<Category, *>? = null

    /** Shared per root category through ProductsModel.pageListCache; null without a root category. */
    var productCache: PagedListController<Product, *>? = null

    /** Only the first start runs a full sync. */
    var firstLoad = true

    fun attach(viewTemplate: CategoriesWithProductsListFragment) {
        view = viewTemplate
        scope?.cancel()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    /**
     * Detaches the view; the caches stay for the next start.
     */
    fun onDestroy() {
        EventBus.getDefault().unregister(this)
        refreshCallbacks.callbacks.unregister(refreshCallbacks)
        categoryCache?.clearListeners()
        productCache?.clearListeners()
        scope?.cancel()
        scope = null
        view = null
    }

    /**
     * Loads the child counts of the root's subcategories into the adapter and binds the category list to
     * the view's list, as the adapter's categories.
     */
    suspend fun loadCategoriesMap(
        rootCategoryId: Long?,
        fragment: CategoriesWithProductsListFragment,
        categoryCache: PagedListController<Category, *>,
    ) {
        val counts = categorySync.mapCategoryCounts(rootCategoryId)
        // The view may have stopped while the counts were loading.
        if (view !== fragment) return
        fragment.adapter.categoryCounts = counts
        fragment.adapter.categories = categoryCache
        PagedListBinder.bindWithAdapter(
            categoryCache,
            fragment.viewLifecycleOwner,
            fragment.categoriesWithProductsListView,
            fragment.adapter
        )
        fragment.adapter.notifyDataSetChanged()
        updateViewState()
    }

    fun onReloadClicked() {
        categorySync.startSync()
        syncManager.startSync()
        categoryCache?.scheduleUpdate()
        productCache?.scheduleUpdate()
        updateViewState()
    }

    /** Opens the category's list in the categories screen, through the router that screen registers for its lists. */
    fun onCategoryClick(category: Category) {
        AnalyticsTracker.routerOf("categories_with_products_list_router").open(DefaultIntentScreen(category))
    }

    fun onEnableCategoryClick(category: Category) = CategoryVisibilityOn(this).invoke(category)

    fun onDisableCategoryClick(category: Category) = CategoryVisibilityOff(this).invoke(category)

    /** Opens the featured products (the storefront) in this container. */
    fun onStoreFrontClick() = CartSyncFunction(this).invoke()

    /** Opens the details of the root category; nothing at the top level. */
    fun onCategoryDetailsClick() {
        val rootCategoryId = view?.rootCategoryId ?: return
        Navigator.get(NavigatorType.MODAL).navigateTo(CategoryDetailsScreen(rootCategoryId))
    }

    fun onProductSelectClick(product: Product) = WizardOrProductClickHandler(this, 0).invoke(product)

    fun onShareProductClick(product: Product) = ProductShareFunction(this).invoke(product)

    fun onEnableProductClick(product: Product) = ProductFlagOn(this).invoke(product)

    fun onDisableProductClick(product: Product) = ProductFlagOff(this).invoke(product)

    fun onAmountIncreaseClick(product: Product) {
        syncManager.updateQuantityCounter(product.productId, CounterIncrementRef)
    }

    fun onAmountDecreaseClick(product: Product) {
        syncManager.updateQuantityCounter(product.productId, CounterDecrementRef)
    }

    /** A closed swipe menu shows the rows as they are now. */
    fun onSwipeMenuClosed() {
        productCache?.scheduleUpdate()
    }

    fun updateScreenState() {
        view?.swipeView?.isRefreshing = false
        updateViewState()
    }

    /**
     * Shows the list when it has rows; otherwise the search placeholder while a search is set, the loading
     * placeholder while a sync runs, and the stub placeholder when the category is empty.
     */
    fun updateViewState() {
        val fragment = view ?: return
        val isEmpty = fragment.adapter.itemCount == 0
        val isSearch = categoryCache?.searchParams != null || productCache?.searchParams != null
        val isSyncing = refreshCallbacks.isSyncing
        val shown: View? = when {
            !isEmpty -> fragment.categoriesWithProductsListView
            isSearch -> fragment.searchPlaceholderView
            isSyncing -> fragment.loadingPlaceholderView
            else -> fragment.stubPlaceholderView
        }
        listOf(
            fragment.categoriesWithProductsListView,
            fragment.searchPlaceholderView,
            fragment.loadingPlaceholderView,
            fragment.stubPlaceholderView,
        ).forEach { it?.visibility = if (it === shown) View.VISIBLE else View.GONE }
    }

    @j_2(threadMode = ThreadMode.MAIN)
    fun onCategoryUpdated(event: CategoryUpdated) {
        categoryCache?.scheduleUpdate()
    }

    @j_2(threadMode = ThreadMode.MAIN)
    fun onCategoryUpdateError(event: CategoryUpdateError) {
        categoryCache?.scheduleUpdate()
    }

    @j_2(threadMode = ThreadMode.MAIN)
    fun onProductUpdated(event: ProductUpdated) {
        productCache?.scheduleUpdate()
    }

    /** The product whose details were opened last, with the trace timing the opening. */
    class ProductDetailsTrace {
        var productId: Long = 0L
        var trace: Trace? = null
    }

    /**
     * Follows the category and product syncs that a reload starts: while one runs, an empty list shows the
     * loading placeholder; when it ends, the lists load again.
     */
    class RefreshCallbacks(
        val categoriesModel: CategorySync,
        val productsModel: ProductsModel,
    ) {
        val callbacks: EventBus = EventBus.getDefault()

        var isSyncing = false
            private set

        /** The presenter whose lists and view follow the syncs; set by the presenter that holds these. */
        var presenter: CategoriesWithProductsPresenter? = null

        private fun onSyncEnded() {
            isSyncing = false
            presenter?.apply {
                categoryCache?.scheduleUpdate()
                productCache?.scheduleUpdate()
                updateScreenState()
            }
        }

        @j_2(threadMode = ThreadMode.MAIN)
        fun onProductsSyncProgress(event: ProductsSyncProgressEvent?) {
            isSyncing = true
            presenter?.productCache?.scheduleUpdate()
        }

        @j_2(threadMode = ThreadMode.MAIN)
        fun onProductsSyncComplete(event: ProductsSyncCompleteEvent?) = onSyncEnded()

        @j_2(threadMode = ThreadMode.MAIN)
        fun onProductsSyncError(event: ProductsSyncError?) = onSyncEnded()

        @j_2(threadMode = ThreadMode.MAIN)
        fun onCategoriesSyncComplete(event: CategoriesSyncComplete?) = onSyncEnded()

        @j_2(threadMode = ThreadMode.MAIN)
        fun onCategoriesSyncError(event: CategoriesSyncError?) = onSyncEnded()
    }

    init {
        refreshCallbacks.presenter = this
    }
}
