/*
 * Shows a card for picking a from/to date range for the order filter, for either order creation or
 * pickup/delivery date. Its arguments hold the mode and two millisecond timestamps, and these go
 * to the view model when it is first built. Tapping a date row asks the view model to update that
 * side; each command that comes back must be a DatedItem and opens a DateDialog set to its date.
 * Each new state rewrites the two date labels, and the card's cancel and done buttons go to the
 * reset and confirm actions.
 */
package com.ecwid.android.ui.orders.filterorders.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.api.AnalyticsTracker
import arguments.EnumArgument
import arguments.LongArgument
import app.bindings.FilterDateTracker
import app.orders.filter.DatedItem
import app.orders.filter.FilterDateConfirmAction
import app.orders.filter.FilterDateResetLambda
import app.orders.filter.FilterDateRangeAction
import app.orders.filter.FilterOrdersDateState as FilterDateState
import app.orders.filter.FilterOrdersMode as FilterOrderDateType
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.ecwid.android.ui.component.DateDialog
import delegates.LazyViewProperty
import app.format.FormatterRegistry
import io.sentry.hints.o_2
import androidx.viewbinding.ViewBinding as a_2
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import res.LayoutIds
import app.di10.ViewIds
import strings.StringResources
import systembar.SlideDirection
import java.util.Calendar
import java.util.Date

internal class FilterOrdersDateFragment :
    BaseMvvmFragment<FilterDateState, Any, FilterDateRangeAction, FilterDateTracker>() {

    /**
     * The delegate builds the view model lazily, so the argument values are read only on first
     * access. A missing timestamp defaults to 0L, so, for example, a missing from time becomes
     * Date(0).
     */
    override val viewModel: FilterDateRangeAction by viewModel {
        parametersOf(filterDateType, Date(fromTime), Date(toTime))
    }

    /**
     * A missing mode falls back to CREATE. A stored value is turned back into an enum with
     * valueOf.
     */
    private val filterDateType by EnumArgument(
        KEY_FILTER_DATE_TYPE,
        FilterOrderDateType.CREATE,
        FilterOrderDateType::valueOf
    )
    private val fromTime by LongArgument(KEY_DATE_FROM_TIME, 0L)
    private val toTime by LongArgument(KEY_DATE_TO_TIME, 0L)
    /**
     * Both label properties are nullable, so render leaves a label alone when its view is not
     * available.
     */
    private val fromDateView: TextView? by LazyViewProperty { it.dateFrom }
    private val toDateView: TextView? by LazyViewProperty { it.dateTo }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FilterDateTracker {
        val view: View = inflater.inflate(LayoutIds.fragment_filter_orders_date, parent, false)
        // The root of the layout must be a CardWidget, or this cast throws.
        val cardWidget = view as CardWidget
        // Binds the inflated layout, failing with the id of the first missing view.
        var id = ViewIds.dateFrom
        val dateFrom = o_2.a(id, view) as TextView?
        if (dateFrom != null) {
            id = ViewIds.dateFromContainer
            val dateFromContainer = o_2.a(id, view) as LinearLayout?
            if (dateFromContainer != null) {
                id = ViewIds.dateTo
                val dateTo = o_2.a(id, view) as TextView?
                if (dateTo != null) {
                    id = ViewIds.dateToContainer
                    val dateToContainer = o_2.a(id, view) as LinearLayout?
                    if (dateToContainer != null) {
                        // The same CardWidget is passed as both the root and the card field.
                        return FilterDateTracker(
                            cardWidget,
                            cardWidget,
                            dateFrom,
                            dateFromContainer,
                            dateTo,
                            dateToContainer,
                        )
                    }
                }
            }
        }
        // Each lookup runs only if the one before it succeeded, and id is reassigned before each
        // lookup, so it names the view that came back null. For example, if dateTo is missing, the
        // message names ViewIds.dateTo.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupListeners(binding: FilterDateTracker) {
        binding as FilterDateTracker
        binding.cardWidget.setOnEditorCancelClickListener(FilterDateResetLambda(this))
        binding.cardWidget.setOnEditorDoneClickListener(FilterDateConfirmAction(binding, this))
        // The side is passed as a SlideDirection, and the view model answers with a command that
        // handleCommand turns into a dialog.
        binding.dateFromContainer.setOnClickListener { viewModel.updateDate(SlideDirection.FROM) }
        binding.dateToContainer.setOnClickListener { viewModel.updateDate(SlideDirection.TO) }
    }

    override fun setupViews(state: Bundle?, binding: FilterDateTracker) {
        binding as FilterDateTracker
        // The card title depends on the mode argument.
        val title = when (filterDateType) {
            FilterOrderDateType.CREATE -> StringResources.OrderList_FilterOrders_OrderDate_Title
            FilterOrderDateType.DELIVERY -> StringResources.OrderList_FilterOrders_PickupDeliveryDate_Title

        }
        binding.cardWidget.run {
            // The card is switched to editor mode, which shows the cancel and done buttons the
            // listeners use.
            showEditor()
            setTitle(title)
        }
    }

    override fun handleCommand(command: Any) {
        // Any command that is not a DatedItem throws ClassCastException here.
        command as DatedItem

        val calendar = Calendar.getInstance()
        // If the item has no date yet, the picker opens on the current moment.
        calendar.time = command.date ?: Date()

        val bundle = Bundle().apply {
            // The dialog reads these two keys, "calendar" and "type", and the type holds the enum
            // name of command.item.
            putSerializable("calendar", calendar)
            putString("type", command.item.name)
        }
        DateDialog().apply {
            arguments = bundle
            // The listener keeps a reference to this fragment, so the picked date comes back here.
            // The dialog is shown on the child fragment manager.
            pickerHelper = DatePickedListener(this@FilterOrdersDateFragment)
        }.show(childFragmentManager, "date_dialog")
    }

    override fun render(state: FilterDateState) {

        // A null date gives a null text and clears the label. A non-null date goes through the
        // shared order date formatter.
        fromDateView?.text = state.fromDate?.let {
            FormatterRegistry.orderDateFormatter.formatter.formatDateDefault(it)
        }
        toDateView?.text = state.toDate?.let {
            FormatterRegistry.orderDateFormatter.formatter.formatDateDefault(it)
        }
    }

    override fun setupLayout() {
        // Reading viewModel forces the lazy delegate to build it early, before any click or
        // command uses it.
        viewModel
        AnalyticsTracker.trackScreenView()
    }

    companion object {
        /**
         * Callers must put the mode and both timestamps under these exact keys.
         */
        private const val KEY_FILTER_DATE_TYPE = "extra_filter_date_type"
        private const val KEY_DATE_FROM_TIME = "extra_date_from_time"
        private const val KEY_DATE_TO_TIME = "extra_date_to_time"
    }
}
