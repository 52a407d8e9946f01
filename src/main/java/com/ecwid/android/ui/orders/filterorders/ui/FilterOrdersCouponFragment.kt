/*
 * Shows a paged, searchable list of coupons for filtering orders, where the user can tick coupons,
 * select or clear them all, and apply the choice. Coupons already chosen arrive as a string list
 * in the fragment arguments and become the view model's construction parameter. The view model's
 * state drives render, which sets the title counter, the select-or-clear label and which of the
 * progress, empty, search-empty or content views is shown. ItemsState commands push new selections
 * into the adapter. The adapter is built in setupViews, gets the paginator as its data source in
 * onViewCreated, and is dropped in onDestroyView.
 */
package com.ecwid.android.ui.orders.filterorders.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.AnalyticsTracker
import arguments.BundleArgument
import app.bindings.FilterOrderSelectionBinding
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.ecwid.android.uikit.widgets.CardListWidget
import com.ecwid.android.uikit.widgets.ListPlaceholder
import app.orders.filter.ClearCouponFilterAction
import app.orders.filter.CouponBetweenOrClearAction
import app.orders.filter.CouponFilterClickListener
import app.orders.filter.CouponsViewModel
import app.orders.filter.FilterCouponAdapter
import app.orders.filter.FilterOrdersCouponState
import app.orders.filter.FilterOrdersState
import app.orders.filter.ItemsState
import app.orders.filter.NotifyCouponChangedAction
import app.orders.filter.RefreshCardListAction
import app.orders.filter.ResetCouponFilterAction
import couponfilter.SelectOrClearAllAction
import app.orders.filter.SetCouponTextAction
import app.orders.filter.ToggleCouponItemAction
import delegates.LazyViewProperty
import keyboard.hideKeyboard
import app.di10.AppResources
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.paging.list.PagedListBinder
import app.search.ListUpdater
import strings.AppPlurals
import strings.StringResources
import views.applyBottomPadding
import views.setVisible

class FilterOrdersCouponFragment :
    BaseMvvmFragment<FilterOrdersCouponState, Any, CouponsViewModel, FilterOrderSelectionBinding>() {

    override fun setupLayout() {
        // Ensures the view model is initialised before tracking.
        getViewModel()
        AnalyticsTracker.track()
    }

    /**
     * Each view is read lazily from the binding and typed nullable, so every use below goes
     * through a safe call and is skipped when the view is null.
     */
    private val loadingPlaceholderView: ProgressBar? by LazyViewProperty { binding: FilterOrderSelectionBinding -> binding.loadingProgress }
    private val emptyPlaceholder: ListPlaceholder? by LazyViewProperty { binding: FilterOrderSelectionBinding -> binding.emptyPlaceholder }
    private val searchPlaceholderView: ListPlaceholder? by LazyViewProperty { binding: FilterOrderSelectionBinding -> binding.searchPlaceholder }
    private val panelView: FrameLayout? by LazyViewProperty { binding: FilterOrderSelectionBinding -> binding.panel }
    private val selectionContentView: RecyclerView? by LazyViewProperty { binding: FilterOrderSelectionBinding -> binding.recyclerView }

    val cardListWidget: CardListWidget? by LazyViewProperty { binding: FilterOrderSelectionBinding -> binding.cardList }
    private val selectOrClearButton: TextView? by LazyViewProperty { binding: FilterOrderSelectionBinding -> binding.selectOrClearAll }

    /**
     * Forwards each search query from the list updater to the card list widget's search.
     */
    internal val searchListener = ListUpdater(this) {
        cardListWidget?.search(it, true)
    }

    /**
     * Coupons selected before this screen opened, read from the arguments under this key. They may
     * be null, which the title logic treats like an empty list.
     */
    private val selectionData: List<String>? by BundleArgument("extra_filter_orders_coupons")

    /**
     * Created lazily through Koin with selectionData as its parameter, so the arguments must be in
     * place before the view model is first reached.
     */
    private val couponsViewModel: CouponsViewModel by viewModel { parametersOf(selectionData) }

    private var adapter: FilterCouponAdapter? = null

    /**
     * Hides the keyboard that the search toolbar may have opened, so it does not stay up after the
     * fragment stops.
     */
    override fun onStopLegacy() {
        hideKeyboard()
    }

    override val viewModel: CouponsViewModel get() = couponsViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FilterOrderSelectionBinding {
        return FilterOrderSelectionBinding.inflate(inflater, container)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the paginator to the list for the view's lifecycle. On each update it reapplies
        // loadedCoupons as the selection and redraws the whole list, so rows from newly loaded
        // pages show the right checked state.
        PagedListBinder.bind(getViewModel().couponsPaginator, viewLifecycleOwner, selectionContentView) {
            adapter?.setSelectedCoupons(getViewModel().loadedCoupons)
            adapter?.notifyDataSetChanged()
        }
        // The safe call means no data source is assigned while the adapter is still null.
        adapter?.dataSource = getViewModel().couponsPaginator
    }

    override fun setupListeners(binding: FilterOrderSelectionBinding) {
        cardListWidget?.let {
            it.setOnSearchClickListener(
                RefreshCardListAction(it)
            )
            it.setOnBackClickListener(ResetCouponFilterAction(this))
            // The lambda builds the action and invokes it at once through the trailing call.
            it.setSearchToolbarVoiceInputListener {
                CouponBetweenOrClearAction(
                    this,
                    0
                )()
            }
            it.setSearchToolbarCloseListener(ClearCouponFilterAction(this, it))
            it.setSearchToolbarOnDoneClickAction(
                NotifyCouponChangedAction(this)
            )
            it.setSearchToolbarTextListener(SetCouponTextAction(this))
        }
        // The apply layout and the select-or-clear button get their own actions, both bound to
        // this fragment.
        binding.applyLayout.setOnClickListener(CouponFilterClickListener(this, 0))
        selectOrClearButton?.setOnClickListener(SelectOrClearAllAction(this, 0))
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: FilterOrderSelectionBinding) {
        emptyPlaceholder?.setDescriptionText(
            AppResources.getString(StringResources.OrderList_FilterOrders_PopOver_NoCoupons)
        )

        cardListWidget?.let {
            // Three preselected coupons give the plural counter with count 3. An empty list or a
            // missing argument both fall back to the default title.
            val titleText =
                selectionData?.size?.let { pluralCount ->
                    if (pluralCount != 0) {
                        AppResources.resources.getPluralFormattedString(AppPlurals.common_labels_selectionCounter, pluralCount, "count")
                    } else {
                        AppResources.getString(StringResources.OrderList_FilterOrders_PopOver_MelmeVel_Title)
                    }
                } ?: AppResources.getString(StringResources.OrderList_FilterOrders_PopOver_MelmeVel_Title)
            it.setTitle(titleText)
            it.showSearchIcon()
            it.applyBottomPadding()
        }

        // A new adapter is built each time the view is created, with a toggle action for row
        // clicks.
        adapter = FilterCouponAdapter(
            ToggleCouponItemAction(this)
        )
        binding.recyclerView.adapter = adapter
    }

    override fun handleCommand(command: Any) {
        // Only ItemsState is handled; any other command is ignored.
        when (command) {
            is ItemsState -> {
                adapter?.setSelectedCoupons(command.items)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun render(viewState: FilterOrdersCouponState) {
        // Same title rule as in setupViews, but using the live selected count from the state.
        val selectionCount = viewState.selectedCount
        cardListWidget?.setTitle(
            if (selectionCount != 0) {
                AppResources.resources.getPluralFormattedString(AppPlurals.common_labels_selectionCounter, selectionCount, "count")
            } else {
                AppResources.getString(StringResources.OrderList_FilterOrders_PopOver_MelmeVel_Title)
            }
        )

        // With nothing selected the button offers select all; with one or more selected it offers
        // to clear the selection.
        val clearTitle = if (viewState.selectedCount == 0) {
            StringResources.CommonLabels_SelectAll_Action
        } else {
            StringResources.CommonLabels_ClearSelection_Action
        }
        selectOrClearButton?.setText(AppResources.getString(clearTitle))

        // The visible views are worked out from the state flags. While loading, only the progress
        // bar shows. If loading is done, search is on and the list is empty, only the search
        // placeholder shows. When the list is not empty, the list and panel show and both
        // placeholders hide.
        val isSearchEmpty = !viewState.isDataLoading && viewState.isSearch && viewState.isEmpty
        val isEmpty = !viewState.isDataLoading && !viewState.isSearch && viewState.isEmpty
        val isDataLoading = viewState.isDataLoading
        val isContentVisible = !isDataLoading && !viewState.isEmpty

        emptyPlaceholder?.apply { setVisible(isEmpty) }
        searchPlaceholderView?.apply { setVisible(isSearchEmpty) }
        loadingPlaceholderView?.apply { setVisible(isDataLoading) }
        selectionContentView?.apply { setVisible(isContentVisible) }
        panelView?.apply { setVisible(isContentVisible) }
    }

    override fun onDestroyView() {
        // Drops the adapter reference before the base class tears down the view, so the fragment
        // does not keep it past the view's lifetime.
        adapter = null
        super.onDestroyView()
    }

    companion object

}
