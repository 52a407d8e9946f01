/*
 * Shows order sort options in a bottom sheet. On each tap it flips the tapped field's direction,
 * saves it, rebuilds the option list and logs an analytics event. Arguments supply the starting
 * SortOrdersSettings and the screen type, and the screen type is passed to the view model when it
 * is created. onBindingCreated attaches the adapter and seeds state from the argument; render then
 * copies each non-null item list into the adapter.
 */
package com.ecwid.android.ui.orders.sort.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsProperty
import app.api.AnalyticsTracker
import app.arguments.ArgumentDelegate
import app.arguments.EnumArgumentDelegate
import app.bindings.LinearRecyclerBinding
import app.bindings.ViewBinding
import app.mvi.StateViewModel
import app.orders.resources.LayoutIds
import app.di10.ViewIds
import app.orders.sort.SortOptionsAdapter
import app.orders.sort.SortOptionsState
import app.orders.sort.SortOptionsViewModel
import app.orders.sort.saveSortOrder
import app.orders.model.OrderSortField
import app.orders.model.SortDirection
import com.ecwid.android.data.orders.objects.SortOrdersSettings
import com.ecwid.android.mvvm.BaseMvvmBottomSheetFragment
import com.ecwid.android.ui.orders.sort.data.SortOrdersScreenType
import io.sentry.hints.o_2
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SortOrdersBottomSheetDialog :
    BaseMvvmBottomSheetFragment<SortOptionsState, Any, SortOptionsViewModel, ViewBinding>() {

    override val viewModel: SortOptionsViewModel by viewModel { parametersOf(screenSort) }
    private val sortItem: SortOrdersSettings? by ArgumentDelegate<SortOrdersSettings>("extra_sort_item")
    private val screenSort: SortOrdersScreenType by EnumArgumentDelegate(
        "extra_sort_screen",
        SortOrdersScreenType.FILTERED,
        SortOrdersScreenType::valueOf
    )

    /**
     * The lambda body runs only when a row is clicked, so viewModel is read at click time, not
     * while the fragment is being constructed.
     */
    private val adapter = SortOptionsAdapter { item ->
        val field = item.request.field
        // Clicking a sort option flips its direction
        val newDirection = if (item.request.direction == SortDirection.ASCENDING) {
            SortDirection.DESCENDING
        } else {
            SortDirection.ASCENDING
        }

        val newFilter = SortOrdersSettings(field, newDirection)
        val changedItems = viewModel.buildItems(newFilter)

        // The save runs in the view model's scope without being awaited, so the state below
        // updates at once, and the save is cancelled if that scope ends first.
        viewModel.viewModelScope.launch { saveSortOrder(newFilter) }
        viewModel.updateState { SortOptionsState(changedItems) }

        // Both screen types are listed, so this when has no else branch and yields one of two
        // fixed names.
        val screenName: String = when (viewModel.repository) {
            SortOrdersScreenType.FILTERED -> "orders_list_filtred"
            SortOrdersScreenType.PRESET -> "orders_filter_preset"
        }

        // Maps the new field and direction to an analytics sort type. For example, tapping a TOTAL
        // option that was ASCENDING gives DESCENDING and so order_total_decrease. The else branch
        // covers DATE ascending and any other field.
        val sortField: String = when {
            field == OrderSortField.TOTAL && newDirection == SortDirection.ASCENDING -> "order_total_increase"
            field == OrderSortField.TOTAL && newDirection == SortDirection.DESCENDING -> "order_total_decrease"
            field == OrderSortField.DELIVERY_DATE && newDirection == SortDirection.DESCENDING -> "delivery_pickup_date_decrease"
            field == OrderSortField.DELIVERY_DATE && newDirection == SortDirection.ASCENDING -> "delivery_pickup_date_increase"
            field == OrderSortField.DATE && newDirection == SortDirection.DESCENDING -> "date_decrease"
            else -> "date_increase"
        }

        // The pairs are spread into trackEvent as varargs, screen name first and then sort type.
        val properties = mutableListOf<Pair<String, String>>()
        properties.add(AnalyticsProperty.SCREEN_NAME.propertyName to screenName)
        properties.add(AnalyticsProperty.SORT_TYPE.propertyName to sortField)

        AnalyticsTracker.trackEvent(
            AnalyticsEvent.ORDERS_LIST_SORT_CHANGED.eventName,
            *properties.toTypedArray()
        )
    }

    override fun onBindingReady(binding: ViewBinding) {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(LayoutIds.fragment_orders_sort_bottom_dialog, container, false)
        val sortList = ViewIds.sortList
        // A null lookup result reaches the throw, whose message names the missing id's resource; a
        // view of another type fails the cast instead.
        val recyclerView = o_2.a(sortList, view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(sortList)
            )
        // The inflated root must be a LinearLayout, or this cast throws.
        return LinearRecyclerBinding(view as LinearLayout, recyclerView)
    }

    override fun onBindingStateRestored(binding: ViewBinding) {
    }

    override fun onBindingCreated(
        savedInstanceState: Bundle?,
        binding: ViewBinding
    ): Unit = with(binding as LinearRecyclerBinding) {

        twoFactorCodesRecyclerView.adapter = adapter

        // With no sort argument no initial state is pushed here, and the list shows whatever state
        // the view model already holds.
        sortItem?.let { settings ->
            val items = viewModel.buildItems(settings)
            viewModel.updateState { SortOptionsState(items) }
        }
    }

    fun provideViewModel(): StateViewModel<*, *> {
        return viewModel
    }

    override fun render(state: SortOptionsState) {
        val sortState = state
        val items = sortState.items

        // A null item list leaves the adapter untouched; otherwise its contents are replaced in
        // place and rows from 0 to the new size are marked changed.
        if (items != null) {
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyItemRangeChanged(0, adapter.items.size)
        }
    }

    companion object
}
