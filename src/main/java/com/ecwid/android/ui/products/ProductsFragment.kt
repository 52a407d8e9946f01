/*
 * Shows the product lists under a card list widget with a create button and puts either the stock
 * pager or the search list into one container. onCreateView builds the binding, and onViewCreated
 * takes the widget and button from it and wires the toolbar, menu and button listeners. From
 * onStartLegacy to onStopLegacy the fragment is registered with the delegate, and searchListener
 * routes queries to the list widget of the fragment the delegate holds. Search reset state is
 * restored in onCreate and saved in onSaveInstanceState.
 */
package com.ecwid.android.ui.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.a_2
import androidx.fragment.app.n_2
import clickactions.CreateButtonClickListener
import com.ecwid.android.general.base.BaseFragment
import com.ecwid.android.products.list.view.ProductsListFragment
import com.ecwid.android.uikit.widgets.CardListWidget
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.bindings.FabCardListBinding
import app.core2.CameraUtils
import app.transition2.FragmentUtils
import hooks.LayoutSetupHook
import io.sentry.hints.o_2
import localization.StringResources
import app.perf.ScreenTracker
import productsui.ClearSearchAction
import productsui.OnMenuItemSelected
import productsui.OnSearchQueryChanged
import productsui.OpenProductListModal
import productsui.ProductsFragmentDelegate
import productsui.ResetProductsAction
import productsui.SearchFilterProvider
import res.LayoutIds
import res.MenuIds
import app.di10.ViewIds
import app.search.ListUpdater
import app.views.ViewUtils

/**
 * Hosts the stock tabs and the search list in one container and switches between them by
 * isSearchMode.
 */
class ProductsFragment : BaseFragment() {

    /**
     * Set true only by showSearch in this class; onStartLegacy reads it to choose between adding
     * the pager and showing search again.
     */
    internal var isSearchMode = false
    /**
     * Non-null from onCreateView until onDestroyView.
     */
    private var binding: FabCardListBinding? = null
    internal lateinit var listWidget: CardListWidget
    internal lateinit var createButton: FloatingActionButton
    internal var searchFragment: ProductsListFragment? = null
    /**
     * Created at most once in onStartLegacy, or recovered by the tag "section" in onViewCreated
     * after recreation.
     */
    private var pagerFragment: ProductsPagerFragment? = null

    internal val delegate = ProductsFragmentDelegate()
    /**
     * Queries go to the list widget of the fragment held by delegate. Nothing happens while delegate
     * holds no fragment.
     */
    internal val searchListener = ListUpdater(this) { query ->
        delegate.fragment?.let { fragment ->
            fragment.listWidget.search(query, true)
        }
    }

    override fun onStartLegacy() {
        // The delegate gets this fragment before the reset is registered, so queries arriving
        // after this point reach this widget.
        delegate.fragment = this
        delegate.searchReset.register()

        if (!isSearchMode) {
            listWidget.setNavigationMenuItemVisible(ViewIds.menu_item_products_search, true)
            // The null check keeps repeated starts from adding a second pager to the container.
            if (pagerFragment == null) {
                val fragment = ProductsPagerFragment()
                pagerFragment = fragment
                val fm = childFragmentManager
                val transaction = n_2.a(fm, fm)
                // "section" is the tag that onViewCreated uses to find this pager again after
                // recreation.
                transaction.f(ViewIds.fragment_container, fragment, "section")
                transaction.j(true)
            }
        } else {
            showSearch()
        }
    }

    override fun onStopLegacy() {
        // Undoes the onStartLegacy registration with the delegate.
        delegate.release()
    }

    fun showSearch() {
        // Setting the flag first makes later starts take the search branch of onStartLegacy.
        isSearchMode = true
        val containerId = ViewIds.fragment_container
        val fm = childFragmentManager
        // Reuses the search fragment if it is already attached.
        var fragment: Fragment? = FragmentUtils.findFragment(fm, "search")
        if (fragment == null) {
            fragment = SearchFilterProvider.invoke() as Fragment
            val transaction = a_2(fm)
            // The tag "search" matches the lookup above, so the next call finds this fragment
            // instead of adding another.
            transaction.e(containerId, fragment, "search", 1)
            transaction.d()
        }
        // The cast assumes the provider returns a ProductsListFragment; any other type throws
        // ClassCastException.
        searchFragment = fragment as ProductsListFragment
        ViewUtils.setVisible(createButton, false)
        listWidget.showSearchToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before any view exists, so the reset state is ready when onStartLegacy
        // registers it.
        delegate.searchReset.restoreState(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutIds.f_products, container, false)
        // As in the other bindings, id tracks the last lookup, so the error names the container,
        // the create button or the card list widget, whichever is checked first and missing.
        var id = ViewIds.fragment_container
        val fragmentContainer = o_2.a(id, view) as FrameLayout?
        if (fragmentContainer != null) {
            id = ViewIds.fragment_products_button_create
            val button = o_2.a(id, view) as FloatingActionButton?
            if (button != null) {
                id = ViewIds.fragment_products_cardlistwidget
                val widget = o_2.a(id, view) as CardListWidget?
                if (widget != null) {
                    val root = view as FrameLayout
                    binding = FabCardListBinding(root, fragmentContainer, button, widget)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be collected while the fragment itself is retained.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.finishScreen(ScreenTracker.ScreenType.PRODUCTS)
    }

    /**
     * Only the search reset state is written to outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        delegate.searchReset.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            listWidget = binding.cardList
            createButton = binding.actionButton
        }

        // The scan button is shown only when the device reports a camera.
        if (CameraUtils.hasCamera(requireContext())) {
            listWidget.searchToolbar.scanButton.visibility = View.VISIBLE
        }

        listWidget.setSearchToolbarHint(StringResources.search_hint_products)
        listWidget.inflateNavigationMenu(
            MenuIds.menu_products,
            ViewIds.menu_item_products_filter,
            ViewIds.menu_item_products_search
        )
        listWidget.setNavigationToolbarMenuItemClickListener(OnMenuItemSelected(this))
        pagerFragment =
            childFragmentManager.findFragmentByTag("section") as? ProductsPagerFragment
        listWidget.setSearchToolbarCloseListener(ClearSearchAction(this))
        listWidget.setSearchToolbarTextListener(OnSearchQueryChanged(this))
        listWidget.setSearchToolbarVoiceInputListener(ResetProductsAction(this))
        listWidget.setSearchToolbarScanListener(OpenProductListModal(this))

        // The create button listener is built from this fragment and a fixed constant.
        createButton.setOnClickListener(CreateButtonClickListener(this, 1))
    }

    override fun setupLayout() {
        LayoutSetupHook.onLayoutSetup()
    }
}
