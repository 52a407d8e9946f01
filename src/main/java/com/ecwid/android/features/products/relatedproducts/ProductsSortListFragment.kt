/*
 * Shows the products tied to one product in a vertical list whose rows can be dragged to reorder
 * them, with the card list widget's editor done and cancel actions sent to the controller. The
 * init block builds a ProductsSortController from the injected ProductsModel and Analytics.
 * onStartLegacy then attaches the fragment, seeds selectedIds from the arguments and binds a paged
 * product list once per view lifecycle. The controller (as items) and the adapter share one
 * PagedListController, and an ItemTouchHelper connects drag gestures between the RecyclerView and
 * the adapter. onStopLegacy detaches the fragment, and setupLayout posts the current selection as
 * a ProductSelectionEvent.
 */
package com.ecwid.android.features.products.relatedproducts

import app.api.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.product.sync.ProductsModel
import app.product.sync.ProductsPageLoadLambda
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.CardListWidget
import com.ecwid.android.uikit.widgets.ListPlaceholder
import app.auth3.Analytics
import databinding.ProductsSortListBinding
import melmevel.events.ProductSelectionEvent
import io.sentry.hints.o_2
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.get
import app.paging.list.PagedListBinder
import app.paging.list.PagedListController
import products.R
import app.recycler.AttachStateCallback
import app.listing.FeedbackRepository
import sorting.ProductsSortAdapter
import app.listing.PlaceholderUpdateFunction
import app.listing.ProductsSortController
import app.listing.RefreshEventFunction
import app.listing.ReloadEventFunction
import app.listing.SortRangeFunction

/**
 * Sort products in related products mode.
 */
class ProductsSortListFragment : BaseViewBindingFragmentTemplate<ProductsSortListBinding>() {

    /**
     * Built in init from Koin-injected dependencies, so it exists before any lifecycle callback
     * runs.
     */
    private val presenter: ProductsSortController

    init {
        val productsModel: ProductsModel = get()
        val analytics: Analytics = get()
        presenter = ProductsSortController(FeedbackRepository(), productsModel, analytics)
    }

    private val adapter = ProductsSortAdapter()

    // View lifecycle owner the list was last bound for.
    private var boundViewOwner: Any? = null

    lateinit var recyclerView: RecyclerView
    private lateinit var cardListWidget: CardListWidget
    lateinit var loadingPlaceholder: ListPlaceholder
    lateinit var searchPlaceholder: ListPlaceholder
    lateinit var container: FrameLayout
    
    @Suppress("deprecation")
    override fun onStartLegacy() {
        presenter.fragment = this
        // The fragment is re-attached on every start, but the list is bound only once for each
        // view lifecycle owner. A start after a stop with the same view returns here, so a second
        // adapter or touch helper is never added. A recreated view has a new owner and is bound
        // again.
        if (boundViewOwner === viewLifecycleOwner) return
        boundViewOwner = viewLifecycleOwner
        // Null when the arguments carry no product id; the loader is given the null as is.
        val productId = arguments?.getSerializable("productId") as Long?
        @Suppress("UNCHECKED_CAST")
        presenter.selectedIds = (arguments?.getSerializable("selectedIdsArgumentKey") as Array<Long>)
            .toMutableList()
        // ProductSelectFragment builds the same loader type with true as the last argument; here
        // it is false.
        val loader = ProductsPageLoadLambda(productId, presenter.selectedIds, false)
        // The controller is stored as the presenter's items and gets its retry action, before it
        // is bound to the RecyclerView below.
        val controller = PagedListController(Product::class.java, loader)
            .also { presenter.items = it }
            .apply { onRetry = PlaceholderUpdateFunction(presenter) }
        
        val settings = presenter.preferences.getAccountSettings()
        // The rows show low stock only while the store has low-stock notifications on (the adapter hands this to bind).
        val isDragAndDropEnabled = settings.mailNotifications.lowStockNotificationEmailsEnabled
        
        PagedListBinder.bindWithAdapter(
            controller,
            viewLifecycleOwner,
            recyclerView,
            adapter
        )
        
        // The callback reports to the adapter, and the adapter keeps the helper, so the two are
        // linked both ways.
        val attachCallback = AttachStateCallback().apply {
            listener = adapter
        }
        val touchHelper = ItemTouchHelper(attachCallback).apply {
            adapter.touchHelper = this
        }
        touchHelper.attachToRecyclerView(recyclerView)
        // The drag flag comes from the account's low-stock notification setting read above, so it
        // can change only on a rebind.
        adapter.dragEnabled = isDragAndDropEnabled
        // Set after binding, so the adapter reads from the same controller that PagedListBinder
        // feeds.
        adapter.items = controller
    }

    @Suppress("deprecation")
    override fun onStopLegacy() {
        presenter.fragment = null
    }

    /**
     * onStartLegacy and setupViews read these lateinit fields; reading one before it is assigned
     * here throws.
     */
    override fun initViews(binding: ProductsSortListBinding) {
        container = binding.container
        recyclerView = binding.recyclerView
        cardListWidget = binding.cardListWidget
        loadingPlaceholder = binding.loadingPlaceholder
        searchPlaceholder = binding.searchPlaceholder
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProductsSortListBinding {
        // Inflated with attachToRoot false; the base class decides where the view goes.
        val view = inflater.inflate(R.layout.fragment_sort_products_list, container, false)
        val id = R.id.fragment_sort_products_cardlistwidget
        // The five lookups follow one pattern: a null result throws NullPointerException with the
        // resource name of that id, so the binding is never built with a missing view.
        val cardListWidget = o_2.a(id, view) as CardListWidget?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val id1 = R.id.fragment_sort_products_container
        val container1 = o_2.a(id1, view) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id1))
        val id2 = R.id.fragment_sort_products_loading_placeholder
        val loadingPlaceholder = o_2.a(id2, view) as ListPlaceholder?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id2))
        val id3 = R.id.fragment_sort_products_recycler_view_list
        val recyclerView = o_2.a(id3, view) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id3))
        val id4 = R.id.fragment_sort_products_search_placeholder
        val searchPlaceholder = o_2.a(id4, view) as ListPlaceholder?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id4))
        // The layout's root must be a FrameLayout, or this cast throws.
        return ProductsSortListBinding(view as FrameLayout, cardListWidget, container1, loadingPlaceholder, recyclerView, searchPlaceholder)
    }

    override fun setupLayout() {
        presenter.logger.logClosed()
        // Posts the presenter's selectedIds as onStartLegacy last set them, together with the
        // closed log and the analytics report.
        EventBus.getDefault().post(ProductSelectionEvent(presenter.selectedIds))
        AnalyticsTracker.report()
    }

    override fun setupListeners(binding: ProductsSortListBinding) {
        // Row moves go to the presenter through SortRangeFunction, and the editor's done and
        // cancel clicks go through the reload and refresh functions.
        adapter.moveListener = SortRangeFunction(presenter)
        cardListWidget.apply {
            setOnEditorDoneClickListener(ReloadEventFunction(presenter))
            setOnEditorCancelClickListener(RefreshEventFunction(presenter))
        }
    }

    override fun setupViews(bundle: Bundle?, binding: ProductsSortListBinding) {
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.apply {
            setAdapter(this@ProductsSortListFragment.adapter)
            layoutManager = manager
        }
        // The editor is shown as soon as the views are set up.
        cardListWidget.showEditor()
    }
}
