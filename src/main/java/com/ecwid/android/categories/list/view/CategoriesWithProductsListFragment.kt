/*
 * Shows a list of categories and products for one root category, or for the store front, and
 * passes every user action to a presenter. createBinding inflates the layout and throws a
 * NullPointerException naming any required view it cannot find. bindViews, setupListeners and
 * setupViews then find the edit-category views, create the adapter and put it on the list.
 * onStartLegacy attaches the presenter, creates paged caches or reuses existing ones, binds the
 * product cache to the adapter, and then starts either a full sync or a scheduled update. Because
 * the presenter is a field of the fragment, a later start can reuse whatever caches it still
 * holds.
 */
package com.ecwid.android.categories.list.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.categories.list.CategoriesWithProductsPresenter

import app.actions.CategoryProductAdapter
import categorieslistview.EditCategoryButtonClickListener
import categorieslistview.EditCategoryContainerClickListener
import categorieslistview.PresenterRefreshListener

import app.orders.callbacks.SearchSubscriber

import app.bindings.CategoriesListBinding
import app.bindings.EditCategoryBinding

import delegates.BindingViewDelegate

import ids.LayoutIds
import app.di10.ViewIds

import app.product.sync.PageLoadLambda
import app.product.sync.ProductsModel

import app.core2.KeyboardVisibility

import app.views.ViewInsetsHelper

import app.paging.list.PagedListBinder
import app.paging.list.PagedListController

import app.profile3.AccountSettingsManager

import com.ecwid.android.data.categories.objects.Category
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.ListPlaceholder

import io.sentry.hints.o_2
import org.koin.android.ext.android.get
import strings.StringResources
import um0.c_2

import kotlinx.coroutines.launch

/**
 * Fragment that displays categories tree and root category products.
 */
class CategoriesWithProductsListFragment :
    BaseViewBindingFragmentTemplate<CategoriesListBinding>() {

    /**
     * Built once for each fragment instance from five Koin-resolved dependencies. Its firstLoad
     * flag and cache fields therefore carry over from one start/stop cycle to the next.
     */
    val presenter: CategoriesWithProductsPresenter =
        CategoriesWithProductsPresenter(get(), get(), get(), get(), get())

    /**
     * These binding views are nullable, so every use below goes through ?. and does nothing when
     * the delegate yields null.
     */
    val contentView: ConstraintLayout? by BindingViewDelegate { binding: CategoriesListBinding -> binding.contentView }

    val swipeView: SwipeRefreshLayout? by BindingViewDelegate { binding: CategoriesListBinding -> binding.swipeView }

    val categoriesWithProductsListView: RecyclerView? by BindingViewDelegate { binding: CategoriesListBinding -> binding.categoriesListView }

    val loadingPlaceholderView: ListPlaceholder? by BindingViewDelegate { binding: CategoriesListBinding -> binding.loadingPlaceholder }

    val searchPlaceholderView: ListPlaceholder? by BindingViewDelegate { binding: CategoriesListBinding -> binding.searchPlaceholder }

    val stubPlaceholderView: ListPlaceholder? by BindingViewDelegate { binding: CategoriesListBinding -> binding.stubPlaceholder }

    /**
     * Gives null when the arguments or the key are missing, instead of getLong's default of 0.
     * This keeps "no root category" separate from a real id of 0.
     */
    val rootCategoryId: Long?
        get() = arguments?.takeIf { it.containsKey("rootCategoryIdKey") }?.getLong("rootCategoryIdKey")

    /**
     * Has three states: null, true and false. Callers compare with == true or != true, so null
     * behaves like false.
     */
    val isForStoreFront: Boolean?
        get() = arguments?.takeIf { it.containsKey("isForStoreFrontKey") }?.getBoolean("isForStoreFrontKey")

    /**
     * Assigned in setupListeners. Any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: CategoryProductAdapter

    /**
     * Looked up inside the stub placeholder by bindViews. It stays null if the view is not there,
     * and then no click listener is attached.
     */
    var editCategoryDetailsContainer: View? = null

    var editCategoryDetailsButton: View? = null

    /**
     * Steps run in a fixed order: attach the presenter, set up the caches, bind products, start
     * loading, and finally update the screen state.
     */
    override fun onStartLegacy() {
        presenter.apply {
            attach(viewTemplate = this@CategoriesWithProductsListFragment)
            c_2.b().j(presenter)
        }.refreshCallbacks.apply {
            // Inside this apply block the receiver is presenter.refreshCallbacks, so that object
            // is registered, not the fragment.
            callbacks.register(this)
        }

        // These local copies read the arguments Bundle only once, and as vals they allow smart
        // casts in the checks below.
        val rootCategoryId = rootCategoryId
        val isForStoreFront = isForStoreFront

        if (presenter.categoryCache == null) {
            // The store-front mode never gets a category cache. For example, isForStoreFront null
            // with rootCategoryId 5 builds a controller searching under 5; with rootCategoryId
            // null it searches without a root.
            if (isForStoreFront != true) {
                presenter.categoryCache = PagedListController(Category::class.java, SearchSubscriber(rootCategoryId))
            }
        }

        presenter.categoryCache?.let { categoryCache ->
            categoryCache.onRetry = presenter::updateViewState
            // If the presenter has no scope, the categories map is not loaded on this start.
            presenter.scope?.launch {
                presenter.loadCategoriesMap(
                    rootCategoryId,
                    this@CategoriesWithProductsListFragment,
                    categoryCache
                )
            }
        }

        if (presenter.productCache == null) {
            // Products are listed only below a root category or in store-front mode. With
            // rootCategoryId null and isForStoreFront false, the screen shows categories only. The
            // store front with no root uses the null key.
            if (rootCategoryId != null || isForStoreFront == true) {
                // Product lists are shared per category through the model's cache
                val pageListCache = ProductsModel.pageListCache
                // Reusing the model-wide entry lets every screen showing the same category id
                // share one controller and its loaded pages.
                var productCache = pageListCache.get(rootCategoryId)
                if (productCache == null) {
                    productCache = PagedListController(Product::class.java, PageLoadLambda(rootCategoryId))
                    pageListCache.put(rootCategoryId, productCache)
                }
                presenter.productCache = productCache
            }
        }

        // Read from the current account settings on each start and passed to the adapter as
        // showSwipeHints.
        val openMenuByDefault = AccountSettingsManager.currentSettings.listSettings.isSwipeToDeleteIntroduced
        presenter.productCache?.let { productCache ->
            productCache.onRetry = presenter::updateViewState
            // Binding reads the lateinit adapter from setupListeners, so this must run after view
            // setup or it throws.
            PagedListBinder.bindWithAdapter(productCache, viewLifecycleOwner, categoriesWithProductsListView, adapter)
            adapter.showSwipeHints = openMenuByDefault
            adapter.products = productCache
        }

        // Only the first start on this presenter syncs both models; later starts just ask the
        // existing caches to schedule an update. The flag is cleared afterwards, so a second start
        // never syncs again.
        if (presenter.firstLoad) {
            presenter.refreshCallbacks.apply {
                categoriesModel.startSync()
                productsModel.startSync()
            }
            presenter.firstLoad = false
        } else {
            presenter.categoryCache?.scheduleUpdate()
            presenter.productCache?.scheduleUpdate()
        }
        presenter.updateScreenState()
    }

    /**
     * Stop only calls presenter.onDestroy. The presenter object itself stays, and the next
     * onStartLegacy attaches it again.
     */
    override fun onStopLegacy() {
        presenter.onDestroy()
    }

    /**
     * Builds the binding by hand. Every required view must exist in the inflated layout, or the
     * build fails before any other setup step runs.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CategoriesListBinding {
        val root = inflater.inflate(
            LayoutIds.fragment_categories_with_products_list,
            container,
            false
        ) as ConstraintLayout

        // The message includes the resource name of the missing id, which shows which layout view
        // is absent.
        fun missedViewException(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        val categoryLayoutId = ViewIds.fragment_categories_with_products_list_layout_category_details
        val loadingPlaceholderId =
            ViewIds.fragment_categories_with_products_list_list_placeholder_loading
        val searchPlaceholderId =
            ViewIds.fragment_categories_with_products_list_list_placeholder_search
        val stubPlaceholderId = ViewIds.fragment_categories_with_products_list_list_placeholder_stub
        val categoriesListViewId =
            ViewIds.fragment_categories_with_products_list_recycler_view_list
        val containerId =
            ViewIds.fragment_categories_with_products_list_swipe_refresh_layout_container

        // The category details layout is only checked and bound here. The EditCategoryBinding
        // result is dropped and is not part of the returned binding.
        o_2.a<View>(categoryLayoutId, root)?.let(EditCategoryBinding::bind) ?: throw missedViewException(
            categoryLayoutId
        )

        // The nullable cast turns a missing view into null for the elvis operator. A view of a
        // different type throws ClassCastException instead.
        val loadingPlaceholder = o_2.a(loadingPlaceholderId, root) as ListPlaceholder?
            ?: throw missedViewException(loadingPlaceholderId)

        val searchPlaceholder = o_2.a(searchPlaceholderId, root) as ListPlaceholder?
            ?: throw missedViewException(searchPlaceholderId)

        val stubPlaceholder = o_2.a(stubPlaceholderId, root) as ListPlaceholder?
            ?: throw missedViewException(stubPlaceholderId)

        val categoriesListView = o_2.a(categoriesListViewId, root) as RecyclerView?
            ?: throw missedViewException(categoriesListViewId)

        val swipeContainer = o_2.a(containerId, root) as SwipeRefreshLayout?
            ?: throw missedViewException(containerId)

        // The root ConstraintLayout serves as both rootView and contentView.
        return CategoriesListBinding(
            rootView = root,
            contentView = root,
            loadingPlaceholder = loadingPlaceholder,
            searchPlaceholder = searchPlaceholder,
            stubPlaceholder = stubPlaceholder,
            categoriesListView = categoriesListView,
            swipeView = swipeContainer
        )
    }

    /**
     * Both views are searched for inside the stub placeholder, not the whole layout. If the
     * placeholder is null, both fields stay null.
     */
    override fun bindViews(binding: CategoriesListBinding) {
        editCategoryDetailsContainer =
            stubPlaceholderView?.findViewById<View>(ViewIds.view_categories_list_placeholder_edit_category_details_container)
        editCategoryDetailsButton =
            stubPlaceholderView?.findViewById<View>(ViewIds.view_categories_list_placeholder_edit_category_details_button_widget)
    }

    /**
     * Configures the list and fills the placeholder text once the binding and the adapter exist.
     */
    override fun setupViews(savedInstanceState: Bundle?, binding: CategoriesListBinding) {
        categoriesWithProductsListView?.let {
            it.layoutManager = LinearLayoutManager(
                /* context = */ it.context,
                /* orientation = */ LinearLayoutManager.VERTICAL,
                /* reverseLayout = */ false
            )

            // An adapter already on the list is kept, so the one created in setupListeners is set
            // only when the list has none.
            if (it.adapter == null) {
                it.adapter = adapter
            }

            it.setOnTouchListener(KeyboardVisibility.KeyboardHidingTouchListener)
            ViewInsetsHelper.applyBottomPadding(it)
        }

        // With no name argument, the stub shows the generic no-categories text. With a name such
        // as "Shoes", that name is formatted into the no-subcategories-and-products string.
        val rootCategoryName = arguments?.takeIf { it.containsKey("rootCategoryNameKey") }
            ?.getString("rootCategoryNameKey")
        if (rootCategoryName == null) {
            stubPlaceholderView?.setDescriptionText(
                /* resId = */ StringResources.no_categories
            )
        } else {
            val description = resources.getString(StringResources.no_subcategories_and_products, rootCategoryName)
            stubPlaceholderView?.setDescriptionText(
                /* description = */ description
            )
        }
        stubPlaceholderView?.setEmoji("\uD83D\uDC23")
    }

    override fun setupListeners(binding: CategoriesListBinding) {
        // The template runs this before setupViews, so the adapter that setupViews puts on the
        // list is created here.
        adapter = CategoryProductAdapter(context = requireContext())
        // Each action is a bound reference to the one presenter field, so list clicks always reach
        // the presenter that onStartLegacy attaches.
        adapter.apply {
            categorySelectAction = presenter::onCategoryClick
            categoryEnableAction = presenter::onEnableCategoryClick
            categoryDisableAction = presenter::onDisableCategoryClick
            selectionHandler = presenter::onStoreFrontClick
            cartHandler = presenter::onCategoryDetailsClick
            productSelectAction = presenter::onProductSelectClick
            productShareAction = presenter::onShareProductClick
            productDisableAction = presenter::onDisableProductClick
            productEnableAction = presenter::onEnableProductClick
            increaseAmountAction = presenter::onAmountIncreaseClick
            decreaseAmountAction = presenter::onAmountDecreaseClick
            clearCallback = presenter::onSwipeMenuClosed
        }
        // Pull-to-refresh is handed to the presenter through a listener that wraps it.
        swipeView?.setOnRefreshListener(PresenterRefreshListener(presenter = presenter))
        // Both edit-category listeners receive the fragment itself. They are skipped when
        // bindViews found no matching views.
        editCategoryDetailsContainer?.setOnClickListener(EditCategoryContainerClickListener(this))
        editCategoryDetailsButton?.setOnClickListener(EditCategoryButtonClickListener(this))
    }

    /**
     * Left empty; this screen needs no extra layout step.
     */
    override fun setupLayout() {
    }

    companion object
}
