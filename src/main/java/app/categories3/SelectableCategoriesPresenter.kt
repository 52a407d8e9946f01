/*
 * Drives a category picker that walks down a category tree and, on save, applies the chosen ids to
 * one of several targets. viewState.categoryPath works as a stack: loadCategory pushes a level,
 * saveSelection pops one while the stack is non-empty, and both then call reloadCategories.
 * reloadCategories swaps in a new paged controller for the deepest category and refreshes the
 * header text. When the path is empty, saveSelection picks its target by asking the view, in a
 * fixed order: selection enabled, category id, selected id, then refreshing. EventBus handlers
 * schedule list updates when categories change.
 */
package app.categories3

import actions.CouponsViewModel
import app.account.AccountChangeTracker
import app.analytics6.LogSink
import app.api.AnalyticsTracker
import app.categories4.CategoriesSelectView
import app.core2.toLongOrZero
import app.di10.AppResources
import app.orders.callbacks.CategorySync
import app.orders.callbacks.SearchSubscriber
import app.orders.filter.ChipGroupAction
import app.paging.list.PagedListController
import app.product.model.RelatedCategory
import app.product.model.RelatedProducts
import app.product.sync.ProductsModel
import categories2.CategoriesSyncComplete
import categories2.CategoriesSyncError
import app.catalog.create.NewCategoryResultEvent as CategoryCreated
import categoryevents.CategoryUpdated
import categorydetails.CategoryDetailsLoaded as CategoryPathLoaded
import com.ecwid.android.data.categories.objects.Category
import com.ecwid.android.data.products.objects.ProductEditedData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import presenter.BasePresenter
import productfilter.ProductFilterEvents
import productfilter.ProductFilterRequest
import selection.CategorySelection
import strings.StringResources
import kotlinx.coroutines.launch

class SelectableCategoriesPresenter(
    private val repository: CouponsViewModel
) : BasePresenter<CategoriesSelectView>() {
    /**
     * Replaced on every reloadCategories and null before the first one; until then the event
     * handlers do nothing to the list.
     */
    var listState: PagedListController<Category, String>? = null
    val productCache = ProductsModel
    @JvmField
    val categoryRepository = CategorySync
    @JvmField
    val selection = CategorySelection()
    val log = LogSink("Selectable Categories List")
    @JvmField
    val viewState = CategoryViewState()

    /**
     * Unregistered in onDestroy together with the EventBus subscription.
     */
    internal val loader = AccountChangeTracker(ChipGroupAction(this, 1))

    init {
        viewState.pendingIds = mutableListOf()
        viewState.selectedIds = mutableListOf()
        viewState.categoryPath = mutableListOf()
    }

    override fun onDestroy() {
        // Listeners are cleared first so the old controller stops calling back into a presenter
        // that is going away.
        listState?.clearListeners()
        EventBus.getDefault().unregister(this)
        loader.unregister()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    internal fun onCategoryCreated(event: CategoryCreated) {
        listState?.scheduleUpdate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onCategoryPathLoaded(event: CategoryPathLoaded) {
        val categoryId = event.requestId
        // Only a result for the category the view shows right now is applied; results for any
        // other requestId are dropped.
        if (view?.getCategoryId() == categoryId) {
            // Keeps just the ids along the loaded path, in path order.
            viewState.loadedIds = event.details.path.map {
                it.categoryId
            }.toMutableList()
            listState?.scheduleUpdate()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    internal fun onCategoryUpdated(event: CategoryUpdated) {
        listState?.scheduleUpdate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    internal fun onSyncComplete(event: CategoriesSyncComplete) {
        listState?.scheduleUpdate()
        view?.showError()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    internal fun onSyncError(event: CategoriesSyncError) {
        view?.showError()
    }

    /**
     * False whenever no view is attached, because the null-safe call yields null.
     */
    fun hasParentId(): Boolean {
        return view?.getSelectedId() != null
    }

    /**
     * Excludes the refreshing case, so in saveSelection the isSpecialList branch is reached only
     * when this returns false.
     */
    fun hasSelectedCategory(): Boolean {
        return view?.getCategoryId() != null && !isSpecialList()
    }

    /**
     * Defaults to false when no view is attached.
     */
    fun isSpecialList(): Boolean {
        return view?.isRefreshing() ?: false
    }

    /**
     * With a non-empty path this acts as "back": it pops one level instead of saving anything.
     */
    fun saveSelection() {
        log.flush()
        val state = viewState
        val categoryPath = state.categoryPath
        if (categoryPath.isEmpty()) {
            val isSelectionEnabled = view?.isSelectionEnabled() ?: false
            if (isSelectionEnabled) {
                val showAll = state.frontPageChecked
                val pendingIds = state.selectedIds
                // Encodes the front-page flag as 1 when checked and -1 otherwise.
                val isOnFrontPage = (if (showAll) 1L else -1L)
                val filterEvents = ProductFilterEvents.instance
                filterEvents
                    .newSettings()
                    .also {
                        // Copied, so later edits to selectedIds do not change the posted settings.
                        it.categoriesIds = pendingIds.toList()
                        it.showOnFrontPage = isOnFrontPage
                    }
                    .let { filterEvents.post(ProductFilterRequest(it)) }
                AnalyticsTracker.trackEvent()
            } else if (hasSelectedCategory()) {
                view?.getCategoryId()?.let { pid ->
                    val showAll = state.frontPageChecked
                    val pendingIds = state.selectedIds
                    // The vendor id is read from cached product details and may be null when the
                    // product is not loaded.
                    val vendorId = productCache.getProductDetails(pid).product?.vendorId
                    productCache.loadPagedProducts(pid, vendorId, showAll, pendingIds)
                    AnalyticsTracker.trackEvent()
                }
            } else if (hasParentId()) {
                view?.getSelectedId()?.let { pid ->
                    val ids = state.selectedIds
                    // The update runs in the repository's coroutine scope, so tracking below
                    // happens before it finishes.
                    repository.scope.launch {
                        repository.updateProductGroup(ids, pid)
                    }
                    AnalyticsTracker.trackEvent()
                }
            } else if (isSpecialList()) {
                view?.getCategoryId()?.let {
                    productCache.getOrCreateProductDetails(it)
                        .product?.priceData?.let { data ->
                            val cnt = state.selectedIds.getOrNull(0).toLongOrZero()
                            val category = data.relatedCategory
                            // Only categoryId is replaced; productCount and enabled keep their
                            // current values.
                            productCache.updateProduct(
                                it,
                                ProductEditedData(
                                    relatedProducts = RelatedProducts(
                                        data.productIds,
                                        RelatedCategory(
                                            categoryId = cnt,
                                            productCount = category.productCount,
                                            enabled = category.enabled
                                        )
                                    )
                                )
                            )
                            AnalyticsTracker.trackEvent()
                        }
                }
            }
        } else {
            // Example: a path [A, B] becomes [A], and the list reloads with A's children.
            state.categoryPath = categoryPath.dropLast(1).toMutableList()
            reloadCategories()
        }
    }

    fun reloadCategories() {
        listState?.clearListeners()
        // Loads children of the last category on the path, or uses a null parent id when the path
        // is empty.
        PagedListController<Category, String>(
            dataClass = Category::class.java,
            loader = SearchSubscriber(viewState.categoryPath.lastOrNull()?.categoryId)
        ).also { controller ->
            listState = controller
            // On retry the controller calls updateViewState, which reads whatever listState holds
            // at that moment.
            controller.onRetry = ::updateViewState
            view?.submitCategories(controller)
        }
        // The header row is shown only at the root and only when the view has neither a selected
        // id nor a category id.
        if (viewState.categoryPath.lastOrNull() == null &&
                !hasParentId() &&
                !hasSelectedCategory()
        ) {
            val isSpecial = isSpecialList()
            // In the special list the header counts as selected when no ids are chosen; otherwise
            // it follows frontPageChecked.
            val isSelected = if (isSpecial) viewState.selectedIds.isEmpty() else viewState.frontPageChecked
            val title = AppResources.getString(
                if (isSpecial)
                    StringResources.product_related_category_random_products_from_catalog
                else
                    StringResources.categories_list_featured_on_homepage_products_title
            )
            // Outside the special list the title is shown only while selection is enabled.
            if (isSpecial || (view?.isSelectionEnabled() ?: false)) {
                view?.updateTitle(title, isSelected)
            }
            if (isSpecial && isSelected) {
                view?.setSelectionState(null, false)
            }
        } else {
            view?.showContent()
        }
        // At the root, generic text is shown; inside a category, its name is shown, along with a
        // no-subcategories message built from that name.
        val selectedCategory = viewState.categoryPath.lastOrNull()
        if (selectedCategory == null) {
            view?.showMessage(AppResources.getString(StringResources.product_categories))
            view?.showTitle(AppResources.getString(StringResources.no_categories))
        } else {
            val categoryName = selectedCategory.name
            view?.showMessage(categoryName)
            view?.showTitle(
                AppResources.resources.resources.getString(
                    StringResources.no_subcategories,
                    categoryName
                )
            )
        }
    }

    /**
     * Does nothing without a view, and nothing unless the current pager is enabled.
     */
    private fun updateViewState() {
        val v = view
        if (v != null) {
            val s = listState
            // Counts as refreshed when there is no controller at all.
            val refreshed = if (s != null) s.pager.reset() else true
            val s1 = listState
            val isEnabled = if (s1 != null) s1.pager.isEnabled else false
            // Empty when searchParams is null or blank.
            val isEmpty = s1?.searchParams.let { data ->
                if (data == null) true else data.isBlank()
            }
            val state = viewState
            if (isEnabled) {
                // && binds tighter than ||, so this refreshes either at the root with no selected
                // or category id, or whenever the pager reset returned false.
                if (state.categoryPath.lastOrNull() == null &&
                    !hasParentId() &&
                    !hasSelectedCategory() ||
                    !refreshed
                ) {
                    v.refresh()
                } else if (!isEmpty) {
                    v.showLoader()
                } else {
                    v.clearSelection()
                }
            }
        }
    }
}
