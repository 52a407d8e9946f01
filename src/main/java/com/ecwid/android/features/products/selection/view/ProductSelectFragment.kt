/*
 * A product picker screen whose title, menu, list source and done button all depend on the
 * selection mode and the related-products flag from its arguments. newInstance and
 * newRelatedInstance fill those arguments. setupListeners sends adapter, toolbar and search events
 * to the presenter or to handler objects holding this fragment. onStart attaches the presenter and
 * registers it with EventBus. It then seeds the selection from the arguments once, chooses a paged
 * product source for the mode and binds it; onStop detaches the presenter. A barcode read from the
 * scanner comes back through onActivityResult as a sticky EventBus event.
 */
package com.ecwid.android.features.products.selection.view

import todo.FragmentActionLambda
import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import arguments.ArgumentProperty
import arguments.BooleanArgument
import arguments.EnumArgument
import app.product.sync.ProductsModel
import app.product.sync.ProductsPageLoadLambda
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.features.products.selection.presenter.ProductSelectNavigator
import app.callbacks2.ProductSelectPresenter
import com.ecwid.android.features.products.selection.presenter.ProductSelectionMode
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.CardListWidget
import com.ecwid.android.uikit.widgets.ListPlaceholder
import com.google.android.material.button.MaterialButton
import app.auth3.Analytics
import databinding.ProductSelectBinding
import device.hasCamera
import io.sentry.hints.o_2
import app.navigation.ModalNavigation
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.get
import app.paging.list.PagedListBinder
import app.paging.list.PagedListController
import productselect.FragmentTaskAction
import productselect.ItemSelectedHandler
import productselect.OptionsMenuHandler
import productselect.ProductSelectAdapter
import productselect.ProductSelectCallback
import productselect.ProductSelectClickListener
import productselect.ProductSelectRefreshListener
import productselect.RelatedProductsMenuHandler
import products.selection.ProductSelectionModule
import products.R
import query.CouponQuery
import resources.StringResources
import app.search.ListUpdater
import views.applyBottomMargin
import views.applyBottomPadding
import views.hide
import views.setVisible

class ProductSelectFragment : BaseViewBindingFragmentTemplate<ProductSelectBinding>() {

    /**
     * Read from the "mode" argument by enum name; when absent, the mode is SINGLE_SELECT.
     */
    @JvmField
    val selectionModeArgument = EnumArgument(
        "mode",
        ProductSelectionMode.SINGLE_SELECT,
        ProductSelectionMode::valueOf
    )
    val argumentMode: ProductSelectionMode by selectionModeArgument
    @JvmField
    val forProductArgument = BooleanArgument("related_products", false)
    val argumentIsForRelatedProducts: Boolean by forProductArgument
    @JvmField
    val requestKeyArgument = ArgumentProperty<String?>("request_tag")
    val argumentRequestTag: String? by requestKeyArgument

    @JvmField
    internal val presenter: ProductSelectPresenter

    /**
     * The selection module is checked to be initialized before the presenter is constructed.
     */
    init {
        val productsModel: ProductsModel = get()
        val analytics: Analytics = get()
        val navigator = ProductSelectNavigator()
        val appModule = ProductSelectionModule.module
        appModule.checkInitialized()
        presenter = ProductSelectPresenter(productsModel, analytics, navigator, ModalNavigation())
    }

    private val adapter = ProductSelectAdapter()
    /**
     * Passes search text to the card list widget only while the presenter holds a view; the
     * null-safe chain makes it do nothing otherwise.
     */
    private val searchListener = ListUpdater(this) { presenter.view?.cardListWidget?.search(it, true) }

    internal lateinit var recyclerView: RecyclerView
    internal lateinit var swipeRefresh: SwipeRefreshLayout
    internal lateinit var cardListWidget: CardListWidget
    internal lateinit var doneButton: MaterialButton
    internal lateinit var loadingPlaceholder: ListPlaceholder
    internal lateinit var searchPlaceholder: ListPlaceholder

    override fun initViews(binding: ProductSelectBinding) {
        recyclerView = binding.recyclerView
        swipeRefresh = binding.swipeRefresh
        cardListWidget = binding.cardListWidget
        doneButton = binding.doneButton
        loadingPlaceholder = binding.loadingPlaceholder
        searchPlaceholder = binding.searchPlaceholder
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProductSelectBinding {
        val view = inflater.inflate(R.layout.fragment_selectable_list, container, false)
        val id = R.id.fragment_selectable_list_buttonwidget_done
        val doneButton = o_2.a(id, view) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val id1 = R.id.fragment_selectable_list_cardlistwidget
        val cardListWidget = o_2.a(id1, view) as CardListWidget?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id1))
        val id2 = R.id.fragment_selectable_list_loading_placeholder
        val loadingPlaceholder = o_2.a(id2, view) as ListPlaceholder?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id2))
        val id3 = R.id.fragment_selectable_list_recycler_view_list
        val recyclerView = o_2.a(id3, view) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id3))
        val id4 = R.id.fragment_selectable_list_search_placeholder
        val searchPlaceholder = o_2.a(id4, view) as ListPlaceholder?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id4))
        val id5 = R.id.swipe_refresh_container
        val swipeRefresh = o_2.a(id5, view) as SwipeRefreshLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id5))
        return ProductSelectBinding(view as RelativeLayout, doneButton, cardListWidget, loadingPlaceholder, recyclerView, searchPlaceholder, swipeRefresh)
    }

    /**
     * The layout step only asks the presenter to publish its selection.
     */
    override fun setupLayout() = presenter.publishSelection()

    override fun setupListeners(binding: ProductSelectBinding) {
        adapter.setCustomItemListener(ProductSelectCallback(presenter, 0))
        adapter.setSelectionListener(ItemSelectedHandler(this))
        // Checked state comes from the presenter on each query, so it follows
        // presenter.selectedIds rather than being stored in the adapter.
        adapter.setSelectionPredicate(presenter::isProductChecked)
        doneButton.setOnClickListener(ProductSelectClickListener(this))
        cardListWidget.setOnBackClickListener(FragmentTaskAction(this, 0))
        cardListWidget.setOnSearchClickListener(presenter::onOpenSearchClick)
        cardListWidget.setSearchToolbarVoiceInputListener(presenter::onVoiceRecognitionButtonClick)
        cardListWidget.setSearchToolbarCloseListener(presenter::onCloseSearch)
        cardListWidget.setSearchToolbarOnDoneClickAction(FragmentActionLambda(this, 1))
        cardListWidget.setSearchToolbarTextListener(presenter::onSearchTextChanged)
        // Order-item mode is tested first, so it wins over the related flag. A menu click listener
        // is set only for the two cases whose menus setupViews inflates.
        when {
            argumentMode == ProductSelectionMode.SELECT_ORDER_ITEM -> cardListWidget.setNavigationToolbarMenuItemClickListener(OptionsMenuHandler(this))
            argumentIsForRelatedProducts -> cardListWidget.setNavigationToolbarMenuItemClickListener(RelatedProductsMenuHandler(this))
        }
        swipeRefresh.setOnRefreshListener(ProductSelectRefreshListener(presenter))
    }

    override fun setupViews(bundle: Bundle?, binding: ProductSelectBinding) {
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // The adapter gets the mode before it is attached to the RecyclerView.
        adapter.mode = argumentMode
        recyclerView.apply {
            setAdapter(this@ProductSelectFragment.adapter)
            layoutManager = manager
        }

        cardListWidget.apply {
            showSearchIcon()
            setSearchToolbarHint(StringResources.search_hint_products)

            // The first match wins. SELECT_ORDER_ITEM gives the add-product title. Otherwise
            // SINGLE_SELECT gives the link title. MULTIPLE_SELECT with the related flag, as
            // newRelatedInstance builds it, gives the related-products title, and plain
            // MULTIPLE_SELECT gives "products".
            val title = if (argumentMode == ProductSelectionMode.SELECT_ORDER_ITEM)
                StringResources.orderEditorV2_addProduct_title
            else if (isOrderOrSingleSelect())
                StringResources.product_link_title
            else if (argumentIsForRelatedProducts)
                StringResources.product_menu_edit_related_products
            else StringResources.products

            setTitle(title)
        }

        when {
            // The default search icon is hidden because search is an item of the inflated menu.
            argumentMode == ProductSelectionMode.SELECT_ORDER_ITEM -> {
                hide(cardListWidget.searchIcon)
                cardListWidget.inflateNavigationMenu(
                    R.menu.menu_select_order_item,
                    R.id.menu_select_order_item_scanner,
                    R.id.menu_select_order_item_search
                )

                // The scanner item is shown only on devices with a camera.
                cardListWidget.setNavigationMenuItemVisible(R.id.menu_select_order_item_scanner, requireContext().hasCamera())
            }

            // onStart looks up this menu's change-order item, so related mode depends on the menu
            // being inflated here first.
            argumentIsForRelatedProducts -> {
                hide(cardListWidget.searchIcon)
                cardListWidget.inflateNavigationMenu(
                    R.menu.menu_related_products_select,
                    R.id.menu_related_products_change_order,
                    R.id.menu_related_products_search
                )
            }
        }

        // True only when the argument exists and holds at least one id; a null or empty array
        // gives false.
        @Suppress("UNCHECKED_CAST")
        val isEmptySelection = arguments?.getSerializable("selectedIdsArgumentKey").let { ids ->
            ids !== null && (ids as Array<Long>).isNotEmpty()
        }

        // Example: newInstance(arrayOf(5L), true) shows the button, while newInstance(null, true)
        // or any MULTIPLE_SELECT screen hides it.
        doneButton.setVisible(isEmptySelection && isOrderOrSingleSelect())

        recyclerView.applyBottomPadding()
        applyBottomMargin(doneButton)
    }

    /**
     * True for SELECT_ORDER_ITEM and SINGLE_SELECT, false for MULTIPLE_SELECT.
     */
    fun isOrderOrSingleSelect(): Boolean =
        arrayOf(ProductSelectionMode.SELECT_ORDER_ITEM, ProductSelectionMode.SINGLE_SELECT).contains(argumentMode)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle is null on a first creation; the scroll helper receives it either way.
        presenter.scrollHelper.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        presenter.scrollHelper.saveState(outState)
    }

    /** A code from the scanner opened by the menu (OptionsMenuHandler) goes to the presenter, which picks its product. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // ZXing returns null for results of other request codes, and null contents when the scan
        // is cancelled; neither posts anything.
        val code = com.google.zxing.integration.android.IntentIntegrator.parseActivityResult(requestCode, resultCode, data)?.contents
        if (code != null) {
            // Posted sticky, so a subscriber that registers later still receives the scan.
            EventBus.getDefault().postSticky(barcodescanner.ProductScanResult("product_selection", code))
        }
    }

    override fun onStart() {
        super.onStart()
        // The view is attached before the presenter subscribes, so events it handles can already
        // reach this fragment.
        presenter.view = this
        EventBus.getDefault().register(presenter)
        presenter.scrollHelper.register()

        // Seeded only while null, so a selection the presenter already holds survives a stop and
        // start. A missing argument gives an empty list.
        if (presenter.selectedIds == null) {
            @Suppress("UNCHECKED_CAST")
            presenter.selectedIds = arguments?.getSerializable("selectedIdsArgumentKey").let {
                (it as Array<Long>?)?.toMutableList() ?: mutableListOf()
            }
        }

        val productId = arguments?.getSerializable("productId") as Long?

        val pagedModel = when {
            argumentIsForRelatedProducts -> {
                // Reordering is enabled only when something is selected. findItem needs the
                // related menu that setupViews inflated.
                cardListWidget.navigationToolbar.menu.findItem(R.id.menu_related_products_change_order).isEnabled =
                    presenter.selectedIds?.isNotEmpty() == true

                // The loader gets a copy of the selection, or an empty list when it is null, so
                // later changes to presenter.selectedIds do not reach it.
                PagedListController<Product, CouponQuery>(
                    Product::class.java,
                    ProductsPageLoadLambda(productId, presenter.selectedIds?.toList().orEmpty(), true)
                )
            }
            // Order-item mode reuses the shared loader on ProductsModel instead of building a
            // controller. The retry handler assigned below replaces any handler set on that shared
            // object before.
            argumentMode == ProductSelectionMode.SELECT_ORDER_ITEM ->
                ProductsModel.searchWithParamsLoader

            else -> PagedListController(
                Product::class.java,
                presenter.repository::productsSearchListLoadingFunction
            )
        }.also { presenter.adapter = it }
            .apply { onRetry = presenter::updatePlaceholders }

        // The adapter's selectable flag comes from the account's low-stock notification setting.
        val isSelectable = presenter.analytics.getAccountSettings().mailNotifications.lowStockNotificationEmailsEnabled

        PagedListBinder.bindWithAdapter(
            presenter.adapter,
            viewLifecycleOwner,
            recyclerView,
            adapter
        )

        // Checkboxes appear only when picking related products.
        val showCheckboxes = argumentIsForRelatedProducts

        adapter.apply {
            products = pagedModel
            this.showCheckboxes = showCheckboxes
            selectable = isSelectable
        }

        // Sync starts only after the list source is bound, so loaded pages have an adapter to
        // reach.
        ProductsModel.startSync()
    }

    override fun onStop() {
        // The presenter is detached before the superclass stop runs.
        presenter.detach()
        super.onStop()
    }

    companion object {
        /** A selection screen seeded with [selectedIds] that picks one product or several. */
        fun newInstance(selectedIds: Array<Long>?, singleSelect: Boolean) = ProductSelectFragment().apply {
            // A null array is stored as is; onStart then seeds an empty selection, and setupViews
            // hides the done button.
            arguments = bundleOf("selectedIdsArgumentKey" to selectedIds)
            selectionModeArgument.setValue(
                this,
                if (singleSelect) ProductSelectionMode.SINGLE_SELECT else ProductSelectionMode.MULTIPLE_SELECT
            )
        }

        /** The picker of the products related to product [productId], seeded with [selectedIds]. */
        fun newRelatedInstance(selectedIds: Array<Long>?, productId: Long?) = ProductSelectFragment().apply {
            // Related pickers are always MULTIPLE_SELECT with the related flag set; the product id
            // may be null.
            arguments = bundleOf("productId" to productId, "selectedIdsArgumentKey" to selectedIds)
            selectionModeArgument.setValue(this, ProductSelectionMode.MULTIPLE_SELECT)
            forProductArgument.setValue(this, true)
        }
    }
}
