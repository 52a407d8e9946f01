package com.ecwid.android.ui.orders.filterorders.ui

import app.api.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import arguments.EnumArgument
import arguments.OptionalListArgument
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.ecwid.android.ui.orders.filterorders.data.FilterOrderSelectionType
import orders.filter.FilterOrdersSelectionFormatter
import app.bindings.FilterOrderSelectionBinding
import delegates.LazyViewProperty
import app.ui.window.KeyboardUtils
import localization.R
import app.orders.filter.ChipGroupAction
import app.orders.filter.FilterOrdersSelectionState
import app.orders.filter.FilterOrdersSelectionViewModel
import app.orders.filter.FilterResetAction
import app.orders.filter.FilterSelectionLambda
import app.orders.filter.FragmentAction
import app.orders.filter.SearchOrPageHandler
import app.orders.filter.SelectAllClickListener
import app.orders.filter.SelectionAdapter
import app.orders.filter.SelectionClickListener
import app.orders.filter.SelectionResetAction
import app.orders.filter.SelectionToggleAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.di10.AppResources
import app.search.ListUpdater
import app.views.ViewInsetsHelper
import views.setVisible

/**
 * Screen for picking values of one order filter kind: arguments feed the view model, the views
 * forward user actions to handler objects, and render redraws the list, title, button text and
 * placeholders from each state.
 */
class FilterOrdersSelectionFragment :
    BaseMvvmFragment<FilterOrdersSelectionState, Any, FilterOrdersSelectionViewModel, FilterOrderSelectionBinding>() {

    /**
     * Each view comes from the binding through LazyViewProperty and is used only through safe
     * calls, so any step that touches a view is skipped when the delegate yields null.
     */
    private val loadingPlaceholderView by LazyViewProperty { binding: FilterOrderSelectionBinding -> binding.loadingProgress }
    private val emptyPlaceholder by LazyViewProperty { binding: FilterOrderSelectionBinding -> binding.emptyPlaceholder }
    private val searchPlaceholderView by LazyViewProperty { binding: FilterOrderSelectionBinding -> binding.searchPlaceholder }
    private val panelView by LazyViewProperty { binding: FilterOrderSelectionBinding -> binding.panel }

    private val selectionContentView by LazyViewProperty { binding: FilterOrderSelectionBinding -> binding.recyclerView }
    private val cardListWidget by LazyViewProperty { binding: FilterOrderSelectionBinding -> binding.cardList }

    private val selectOrClearAllButton by LazyViewProperty { binding: FilterOrderSelectionBinding -> binding.selectOrClearAll }

    /**
     * Set in setupViews and cleared in onDestroyView, so a render outside that window updates no
     * list.
     */
    private var adapter: SelectionAdapter? = null

    /**
     * Read from the fragment arguments under this key, with SHIPPING_METHOD passed as the fallback
     * and valueOf turning the stored name back into the enum.
     */
    val selectionType: FilterOrderSelectionType by EnumArgument(
        "extra_filter_orders_selection_type",
        FilterOrderSelectionType.SHIPPING_METHOD,
        FilterOrderSelectionType::valueOf
    )

    /**
     * May be null; the initial title then counts 0 items.
     */
    private val selectionData: List<FilterOrdersSelectionFormatter>? by OptionalListArgument<FilterOrdersSelectionFormatter>(
        "extra_filter_orders_selection_data"
    )

    /**
     * Koin receives selectionType and then selectionData, so the first access to viewModel reads
     * both arguments and needs them set by then.
     */
    override val viewModel: FilterOrdersSelectionViewModel by viewModel {
        parametersOf(selectionType, selectionData)
    }

    /**
     * Each update is passed to the card list search with true; nothing happens while the widget is
     * null.
     */
    val searchDelegate = ListUpdater(
        fragment = this,
        onUpdate = { cardListWidget?.search(it, true) }
    )

    /**
     * Hides the keyboard whenever the fragment stops, so it does not stay open over the next
     * screen.
     */
    override fun onStopLegacy() {
        KeyboardUtils.hideKeyboard(this)
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
    ): FilterOrderSelectionBinding = FilterOrderSelectionBinding.inflate(layoutInflater, viewGroup)

    override fun bindViews(binding: FilterOrderSelectionBinding) {
        binding as FilterOrderSelectionBinding

        // Registers the search toolbar callbacks; each handler object gets this fragment plus
        // either the widget itself or 0.
        cardListWidget?.run {
            setOnSearchClickListener(SelectionResetAction(this@FilterOrdersSelectionFragment, this))
            setOnBackClickListener(FragmentAction(this@FilterOrdersSelectionFragment, 0))
            setSearchToolbarVoiceInputListener(SelectionToggleAction(this@FilterOrdersSelectionFragment, 0))
            setSearchToolbarCloseListener(FilterResetAction(this@FilterOrdersSelectionFragment, this))
            setSearchToolbarOnDoneClickAction(ChipGroupAction(this@FilterOrdersSelectionFragment, 0))
            setSearchToolbarTextListener(SearchOrPageHandler(this@FilterOrdersSelectionFragment, 0))
        }

        binding.applyLayout.setOnClickListener(
            SelectionClickListener(this@FilterOrdersSelectionFragment, 0)
        )

        selectOrClearAllButton?.setOnClickListener(
            SelectAllClickListener(this@FilterOrdersSelectionFragment, 0)
        )
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: FilterOrderSelectionBinding) {
        binding as FilterOrderSelectionBinding

        // Picks the empty message by selection type; the when covers all three types, so a new
        // type needs a branch here and in buildTitle.
        emptyPlaceholder?.setDescriptionText(
            AppResources.getString(
                when (selectionType) {
                    FilterOrderSelectionType.SHIPPING_METHOD -> R.string.OrderList_FilterOrders_PopOver_NoShippingMethods
                    FilterOrderSelectionType.PAYMENT_METHOD -> R.string.OrderList_FilterOrders_PopOver_NoPaymentMethods
                    FilterOrderSelectionType.CARRIER_FIELD -> R.string.OrderList_FilterOrders_PopOver_NoCarriers
                }
            )
        )

        cardListWidget?.run {
            // Uses the size of the passed data rather than a selected count: with 3 formatters the
            // counter plural for 3 shows until the first render replaces it with selectedCount.
            setTitle(buildTitle(selectionData?.count() ?: 0))
            showSearchIcon()
            ViewInsetsHelper.applyBottomPadding(this)
        }

        adapter = SelectionAdapter(FilterSelectionLambda(this@FilterOrdersSelectionFragment, 0))

        binding.recyclerView.adapter = adapter
    }

    override fun render(state: FilterOrdersSelectionState) {

        // Replaces every item and redraws the whole list on each render, whatever changed.
        adapter?.let {
            it.items.clear()
            it.items.addAll(state.formatters)
            it.notifyDataSetChanged()
        }

        cardListWidget?.setTitle(buildTitle(state.selectedCount))

        // With 0 selected the button offers Select all; with 1 or more it offers Clear selection.
        val btnTextResource = if (state.selectedCount == 0) R.string.CommonLabels_SelectAll_Action
        else R.string.CommonLabels_ClearSelection_Action
        selectOrClearAllButton?.text = AppResources.getString(btnTextResource)

        // While loading, only the spinner shows. When loading ends with no formatters, the empty
        // placeholder shows outside search and the search placeholder shows inside it. Otherwise
        // the list and panel show. Example: isDataLoading false, formatters empty, isSearch true
        // gives only the search placeholder.
        val isSearchFlow = state.isSearch
        val isNoSearch = state.formatters.isEmpty() && isSearchFlow.not()
        val isSearchButNoResult = state.formatters.isEmpty() && isSearchFlow
        val isResultData = state.formatters.isNotEmpty()
        val isData = state.isDataLoading.not() && isResultData

        emptyPlaceholder?.setVisible(isNoSearch && state.isDataLoading.not())
        searchPlaceholderView?.setVisible(isSearchButNoResult && state.isDataLoading.not())
        loadingPlaceholderView?.setVisible(state.isDataLoading)
        selectionContentView?.setVisible(isData)
        panelView?.setVisible(isData)
    }

    /**
     * A count of 0 gives the plain title for the selection type. Any other count picks the counter
     * plural form for that quantity and formats it with the literal "count" as its argument.
     */
    private fun buildTitle(selectionCount: Int): String =
        if (selectionCount == 0) {
            AppResources.getString(
                when (selectionType) {
                    FilterOrderSelectionType.SHIPPING_METHOD -> R.string.OrderList_FilterOrders_PopOver_Shipping_Title
                    FilterOrderSelectionType.PAYMENT_METHOD -> R.string.OrderList_FilterOrders_PopOver_Payment_Title
                    FilterOrderSelectionType.CARRIER_FIELD -> R.string.OrderList_FilterOrders_PopOver_Carriers_Title
                }
            )
        } else {
            AppResources.plurals.getQuantityString(
                R.plurals.common_labels_selectionCounter,
                selectionCount,
                "count"
            )
        }

    /**
     * Clears the adapter before the base class tears down the view, so the fragment holds no
     * adapter until setupViews builds a new one.
     */
    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun setupLayout() {
        // Resolves the view model before tracking.
        viewModel
        AnalyticsTracker.track()
    }

    companion object
}
