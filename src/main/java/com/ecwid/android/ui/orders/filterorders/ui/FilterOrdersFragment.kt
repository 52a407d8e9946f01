/*
 * Builds the screen where a user puts together an order filter from date chips, status chips,
 * pick-from-list rows and on/off switches. The view model comes from Koin and is seeded with the
 * store filter settings read from the arguments. The screen's views are looked up once into a
 * binding, and each chip group gets its fixed item list. Each view gets a listener object that is
 * built around this fragment. Rows that open other screens get their choices back through three
 * fragment-result keys. render then copies a FilterOrdersSettings snapshot onto every control and
 * onto the clear-all and apply states.
 */
package com.ecwid.android.ui.orders.filterorders.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.sync2.SyncActionLambda
import app.sync2.SyncSwitchAction
import orders.filter.FulfillmentStatusFilterChipItem
import orders.filter.FulfillmentTypeFilterChipItem
import orders.filter.PaymentStatusFilterChipItem
import orders.filter.FilterDateChipItem
import com.ecwid.android.data.orders.objects.FilterOrdersSettings
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings
import com.ecwid.android.data.orders.objects.OrdersDateFilter
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.ecwid.android.ui.order.FilterOrdersSelectionItem
import com.ecwid.android.ui.orders.filterorders.view.FilterDateChipViewGroup
import com.ecwid.android.ui.orders.filterorders.view.FilterStatusChipViewGroup
import com.ecwid.android.uikit.widgets.SilentSwitchCompat
import app.orders.filter.ApplyDateFilterAction
import app.orders.filter.ApplyStatusFilterAction
import app.orders.filter.CarrierClickListener
import app.orders.filter.CheckedTipsListener
import app.orders.filter.CouponsClickListener
import app.orders.filter.CouponsResultListener
import app.orders.filter.CustomerCommentsCheckedChangeListener
import app.orders.filter.DiscountCheckedListener
import app.orders.filter.FilterApplyClickListener
import app.orders.filter.FilterCheckedListener
import app.orders.filter.FilterDateLambda
import app.orders.filter.FilterDateResultListener
import app.orders.filter.FilterFulfillmentLambda
import app.orders.filter.FilterOrdersCreateHandler
import app.orders.filter.FilterOrdersSwitchAction
import app.orders.filter.FilterOrdersViewModel
import dates.Clock
import app.orders.filter.FilterStatusLambda
import app.orders.filter.ForwardClickListener
import app.orders.filter.MenuItemVisibilityAction
import app.orders.filter.MultiResultListener
import app.orders.filter.PaymentClickListener
import app.orders.filter.ShippingMethodClickListener
import app.orders.filter.TrackingNumberCheckedListener
import app.resources.ColorResources
import hg.StringResources
import app.api.AnalyticsTracker
import io.sentry.hints.o_2
import java.util.Calendar
import app.di10.AppResources
import app.di10.LayoutIds
import app.di10.MenuIds
import app.di10.ViewIds
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.views.ViewInsetsHelper
import app.bindings.FilterOrdersBinding
import arguments.ArgumentDelegate
import za0.LazyViewProperty
import ly.OrdersPaymentStatuses
import l60.OrderFulfillmentTypeMapper
import com.ecwid.android.ui.order.items.OrderFulfillmentType

class FilterOrdersFragment :
    BaseMvvmFragment<FilterOrdersSettings, Any, FilterOrdersViewModel, FilterOrdersBinding>() {
    /**
     * The declared type allows null, and the value is passed unchanged as the only Koin parameter
     * when the view model is built.
     */
    private val filterStoreSettings: FilterStoreOrdersSettings?
        by ArgumentDelegate<FilterStoreOrdersSettings>("filter_orders_settings")

    /**
     * Created lazily on first access, so the arguments are read only at that point rather than at
     * fragment construction.
     */
    override val viewModel: FilterOrdersViewModel by viewModel { parametersOf(filterStoreSettings) }

    /**
     * Every view property below is nullable and is used only through safe calls, so a null
     * property silently skips that step in setupViews, setupListeners and render instead of
     * throwing.
     */
    private val cardWidget by LazyViewProperty<FilterOrdersBinding, CardWidget> { card }
    val createOrderDateView by LazyViewProperty<FilterOrdersBinding, FilterDateChipViewGroup> { dateChips }
    /**
     * The binding fields are not in screen order: payment status sits on the third status group
     * and fulfillment type on the second. Changing these lambdas moves each item list to a
     * different group.
     */
    internal val paymentStatusView by LazyViewProperty<FilterOrdersBinding, FilterStatusChipViewGroup> { statusChipsThird }
    internal val fulfillmentStatusView by LazyViewProperty<FilterOrdersBinding, FilterStatusChipViewGroup> { statusChips }
    internal val fulfillmentTypeView by LazyViewProperty<FilterOrdersBinding, FilterStatusChipViewGroup> { statusChipsSecond }
    val deliveryDateView by LazyViewProperty<FilterOrdersBinding, FilterDateChipViewGroup> { dateChipsSecond }

    private val shippingMethodNameCell by LazyViewProperty<FilterOrdersBinding, OneLineView> { fourthLine }
    private val carrierCell by LazyViewProperty<FilterOrdersBinding, OneLineView> { firstLine }
    private val trackingNumberSwitch by LazyViewProperty<FilterOrdersBinding, SilentSwitchCompat> { switchSecond }
    private val paymentMethodNameCell by LazyViewProperty<FilterOrdersBinding, OneLineView> { thirdLine }
    private val discountCouponCell by LazyViewProperty<FilterOrdersBinding, OneLineView> { secondLine }
    private val discountSwitch by LazyViewProperty<FilterOrdersBinding, SilentSwitchCompat> { switchThird }
    private val tipsSwitch by LazyViewProperty<FilterOrdersBinding, SilentSwitchCompat> { switchFourth }
    private val customerCommentsSwitch by LazyViewProperty<FilterOrdersBinding, SilentSwitchCompat> { switchFirst }
    private val staffNoteSwitch by LazyViewProperty<FilterOrdersBinding, SilentSwitchCompat> { switchFifth }
    val acceptButton by LazyViewProperty<FilterOrdersBinding, TextView> { title }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are tied to viewLifecycleOwner, so they are dropped when the view is destroyed
        // and registered again on re-creation. Each key string must match the one used by the
        // screen that sends the result, or the result never arrives.
        parentFragmentManager.setFragmentResultListener("request_data_key", viewLifecycleOwner, FilterDateResultListener(this))
        parentFragmentManager.setFragmentResultListener("filter_orders_selection_request_data_key", viewLifecycleOwner, MultiResultListener(this))
        parentFragmentManager.setFragmentResultListener("filter_orders_coupons_request_data_key", viewLifecycleOwner, CouponsResultListener(this))
    }

    override fun setupLayout() {
        // Reading the view model creates it before the screen is reported
        viewModel.analytics
        // Runs after the view model access above, so the screen-opened event is sent once the view
        // model exists.
        AnalyticsTracker.trackScreenOpened()
    }

    // Looks up every bound view; the first one missing is reported by its resource name
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FilterOrdersBinding {
        // Inflated with attachToRoot false, so the container only supplies layout parameters and
        // the view comes back inside the binding.
        val view = inflater.inflate(LayoutIds.fragment_filter_orders, container, false)
        // Before each lookup, missingId is set to the ID about to be fetched. If a lookup yields
        // null, return@run leaves the block and the exception below names that ID. For example, if
        // the delivery-date group is absent, the message names
        // fragment_filter_orders_delivery_date and the later lookups never run.
        var missingId = ViewIds.card_widget
        run {
            val card = o_2.a(missingId, view) as CardWidget? ?: return@run
            missingId = ViewIds.fragment_filter_orders_button_apply_filter
            val applyButton = o_2.a(missingId, view) as TextView? ?: return@run
            missingId = ViewIds.fragment_filter_orders_button_container
            val buttonContainer = o_2.a(missingId, view) as FrameLayout? ?: return@run
            missingId = ViewIds.fragment_filter_orders_carrier_selection
            val carrierSelection = o_2.a(missingId, view) as OneLineView? ?: return@run
            missingId = ViewIds.fragment_filter_orders_container
            val chipsContainer = o_2.a(missingId, view) as LinearLayout? ?: return@run
            missingId = ViewIds.fragment_filter_orders_create_date
            val createDate = o_2.a(missingId, view) as FilterDateChipViewGroup? ?: return@run
            missingId = ViewIds.fragment_filter_orders_customer_comments
            val customerComments = o_2.a(missingId, view) as SilentSwitchCompat? ?: return@run
            missingId = ViewIds.fragment_filter_orders_delivery_date
            val deliveryDate = o_2.a(missingId, view) as FilterDateChipViewGroup? ?: return@run
            missingId = ViewIds.fragment_filter_orders_discount_selection
            val discountSelection = o_2.a(missingId, view) as OneLineView? ?: return@run
            missingId = ViewIds.fragment_filter_orders_fulfillmentStatus
            val fulfillmentStatus = o_2.a(missingId, view) as FilterStatusChipViewGroup? ?: return@run
            missingId = ViewIds.fragment_filter_orders_fulfillmentType
            val fulfillmentType = o_2.a(missingId, view) as FilterStatusChipViewGroup? ?: return@run
            missingId = ViewIds.fragment_filter_orders_no_tracking_number
            val noTrackingNumber = o_2.a(missingId, view) as SilentSwitchCompat? ?: return@run
            missingId = ViewIds.fragment_filter_orders_only_with_any_discount
            val onlyWithAnyDiscount = o_2.a(missingId, view) as SilentSwitchCompat? ?: return@run
            missingId = ViewIds.fragment_filter_orders_only_with_tips
            val onlyWithTips = o_2.a(missingId, view) as SilentSwitchCompat? ?: return@run
            missingId = ViewIds.fragment_filter_orders_payment_selection
            val paymentSelection = o_2.a(missingId, view) as OneLineView? ?: return@run
            missingId = ViewIds.fragment_filter_orders_paymentStatus
            val paymentStatus = o_2.a(missingId, view) as FilterStatusChipViewGroup? ?: return@run
            missingId = ViewIds.fragment_filter_orders_shipping_selection
            val shippingSelection = o_2.a(missingId, view) as OneLineView? ?: return@run
            missingId = ViewIds.fragment_filter_orders_staff_note
            val staffNote = o_2.a(missingId, view) as SilentSwitchCompat? ?: return@run
            // The layout root must be a ConstraintLayout; any other root throws ClassCastException
            // here rather than the missing-view error.
            val root = view as ConstraintLayout
            missingId = ViewIds.title
            o_2.a(missingId, view) as TextView? ?: return@run
            return FilterOrdersBinding(
                root, card, applyButton, buttonContainer, carrierSelection, chipsContainer, createDate,
                customerComments, deliveryDate, discountSelection, fulfillmentStatus, fulfillmentType,
                noTrackingNumber, onlyWithAnyDiscount, onlyWithTips, paymentSelection, paymentStatus,
                shippingSelection, staffNote
            )
        }
        // Reached only when the run block exits early, since a complete chain returns the binding
        // from inside it.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: FilterOrdersBinding) {
        cardWidget?.apply {
            // The clear-all item is inflated first so that findItem below can find it.
            inflateNavigationMenu(MenuIds.menu_filter_orders, ViewIds.filter_orders_clear_all)
            setNavigationToolbarMenuItemClickListener(FilterOrdersSwitchAction(this@FilterOrdersFragment, 0))
            // The span runs from 0 to the full length, so the whole clear-selection title is drawn
            // in the accent colour instead of the toolbar's default menu colour.
            navigationToolbar.menu.findItem(ViewIds.filter_orders_clear_all).title = SpannableString(AppResources.instance.getString(StringResources.CommonLabels_ClearSelection_Action)).apply {
                setSpan(ForegroundColorSpan(AppResources.instance.getColor(ColorResources.u2_accent_label)), 0, length, 0)
            }
        }

        // Both the apply title and the chip container get a bottom margin from the window insets,
        // so neither sits under the system navigation area.
        ViewInsetsHelper.applyBottomMargin(binding.title)
        ViewInsetsHelper.applyBottomMargin(binding.chipsContainer)

        // Both date chip groups read from the same clock, so every range is computed
        // against the same notion of "today".
        createOrderDateView?.let { dateView ->
            val clock = Clock
            // Past-looking ranges for the creation date. Today runs from start to end of the
            // current day. Last seven days starts at offset -6, so with today included it spans
            // seven days; last thirty days uses -29 the same way. Current month starts at
            // day-of-month 1. All time carries null at both ends.
            dateView.setItems(listOf(
                FilterDateChipItem(OrdersDateFilter.TODAY, clock.startOfToday(), clock.endOfToday()),
                FilterDateChipItem(
                    OrdersDateFilter.YESTERDAY,
                    clock.startOfDayOffset(days = -1),
                    Calendar.getInstance().apply {
                        // Yesterday's end is built by moving the start of today back one day and
                        // then passing the calendar to normalizeCalendar. It is not taken from an
                        // end-of-day offset helper like the other ranges.
                        time = clock.startOfToday()
                        add(Calendar.DAY_OF_YEAR, -1)
                        clock.normalizeCalendar(this)
                    }.time
                ),
                FilterDateChipItem(OrdersDateFilter.LAST_SEVEN_DAYS, clock.startOfDayOffset(days = -6), clock.endOfToday()),
                FilterDateChipItem(OrdersDateFilter.LAST_THIRTY_DAYS, clock.startOfDayOffset(days = -29), clock.endOfToday()),
                FilterDateChipItem(OrdersDateFilter.CURRENT_MONTH, clock.startOfField(Calendar.DAY_OF_MONTH, 1), clock.endOfToday()),
                FilterDateChipItem(OrdersDateFilter.ALL_TIME, null, null)
            ))
        }

        // Chip order follows the order of the lists returned by OrdersPaymentStatuses; the view
        // model's logger is passed along.
        paymentStatusView?.setItems(OrdersPaymentStatuses.paymentStatuses(viewModel.logger).map { PaymentStatusFilterChipItem(it) })
        fulfillmentStatusView?.setItems(OrdersPaymentStatuses.fulfillmentStatuses(viewModel.logger).map { FulfillmentStatusFilterChipItem(it) })
        // One chip for every OrderFulfillmentType entry, in declaration order, each labelled with
        // the mapper's resource ID. render builds checked items with the same two arguments.
        fulfillmentTypeView?.setItems(OrderFulfillmentType.entries.map { FulfillmentTypeFilterChipItem(it, OrderFulfillmentTypeMapper.resourceIdOf(it)) })

        deliveryDateView?.let { dateView ->
            val clock = Clock
            // Forward-looking ranges for the delivery date; there is no all-time chip here.
            dateView.setItems(listOf(
                FilterDateChipItem(OrdersDateFilter.TODAY, clock.startOfToday(), clock.endOfToday()),
                FilterDateChipItem(
                    OrdersDateFilter.TOMORROW,
                    Calendar.getInstance().apply {
                        // Tomorrow starts one day after the start of today and ends at
                        // endOfDayOffset(1). Next three days runs from the start of today to the
                        // end of the day three days ahead, and next seven days does the same with
                        // 7.
                        time = clock.startOfToday()
                        add(Calendar.DAY_OF_YEAR, 1)
                    }.time,
                    clock.endOfDayOffset(days = 1)
                ),
                FilterDateChipItem(OrdersDateFilter.NEXT_THREE_DAYS, clock.startOfToday(), clock.endOfDayOffset(days = 3)),
                FilterDateChipItem(OrdersDateFilter.NEXT_SEVEN_DAYS, clock.startOfToday(), clock.endOfDayOffset(days = 7))
            ))
        }
    }

    override fun setupListeners(binding: FilterOrdersBinding) {
        // Every listener is given this fragment, so clicks and changes are passed back through it
        // rather than handled in the views.
        binding.card.setOnBackClickListener(SyncActionLambda(this, 1))
        shippingMethodNameCell?.setOnClickListener(ShippingMethodClickListener(this))
        carrierCell?.setOnClickListener(CarrierClickListener(this, 0))
        paymentMethodNameCell?.setOnClickListener(PaymentClickListener(this, 0))
        discountCouponCell?.setOnClickListener(CouponsClickListener(this))
        acceptButton?.setOnClickListener(FilterApplyClickListener(this))
        binding.frame.setOnClickListener(ForwardClickListener(this))

        // Date groups take two listeners, one for a preset chip being toggled and one for the
        // custom-range chip. Status groups take only the change listener.
        createOrderDateView?.changeStateListener = ApplyDateFilterAction(this)
        createOrderDateView?.customRangeClickListener = FilterOrdersCreateHandler(this)

        paymentStatusView?.changeStateListener = ApplyStatusFilterAction(this)

        fulfillmentStatusView?.changeStateListener = FilterStatusLambda(this)
        fulfillmentTypeView?.changeStateListener = FilterFulfillmentLambda(this)

        deliveryDateView?.changeStateListener = FilterDateLambda(this)
        deliveryDateView?.customRangeClickListener = SyncSwitchAction(this, 1)

        // Each of the five switches gets its own listener type, so a switch change can tell which
        // flag it belongs to.
        trackingNumberSwitch?.setOnCheckedChangeListener(TrackingNumberCheckedListener(this))
        discountSwitch?.setOnCheckedChangeListener(DiscountCheckedListener(this))
        tipsSwitch?.setOnCheckedChangeListener(CheckedTipsListener(this))
        customerCommentsSwitch?.setOnCheckedChangeListener(CustomerCommentsCheckedChangeListener(this, 0))
        staffNoteSwitch?.setOnCheckedChangeListener(FilterCheckedListener(this))
    }

    /**
     * Redraws the whole form from one settings snapshot. Every control is set from data each time,
     * so no control keeps state from an earlier render.
     */
    override fun render(data: FilterOrdersSettings) {
        bindSummaryRow(
            shippingMethodNameCell,
            summarizeSelection(data.shippingMethodNames),
            secondary = data.shippingMethodNames.isEmpty()
        )
        bindSummaryRow(
            carrierCell,
            summarizeSelection(data.carrierFields),
            secondary = data.carrierFields.isEmpty()
        )
        bindSummaryRow(
            paymentMethodNameCell,
            summarizeSelection(data.paymentMethodNames),
            secondary = data.paymentMethodNames.isEmpty()
        )
        // Coupons are summarized inline: their names are read straight from the list instead of
        // through the FilterOrdersSelectionItem cast in summarizeSelection. Zero coupons shows the
        // any-selector label, one shows its name, and five shows "5".
        val coupons = data.coupons
        bindSummaryRow(
            discountCouponCell,
            when (coupons.size) {
                0 -> AppResources.instance.getString(StringResources.common_labels_any_selector)
                1 -> coupons.first().name
                else -> coupons.size.toString()
            },
            secondary = coupons.isEmpty()
        )

        // Checked items are rebuilt from the settings lists in the same form setupViews used, so
        // each group can match them against its own items.
        paymentStatusView?.updateCheckedState(data.paymentStatuses.map { PaymentStatusFilterChipItem(it) })
        fulfillmentStatusView?.updateCheckedState(data.fulfillmentStatuses.map { FulfillmentStatusFilterChipItem(it) })
        fulfillmentTypeView?.updateCheckedState(data.fulfillmentTypes.map { FulfillmentTypeFilterChipItem(it, OrderFulfillmentTypeMapper.resourceIdOf(it)) })
        createOrderDateView?.setCheckedDate(data.createOrderDate)
        deliveryDateView?.setCheckedDate(data.deliveryDate)

        trackingNumberSwitch?.isChecked = data.withoutTrackingNumber
        discountSwitch?.isChecked = data.hasDiscount
        tipsSwitch?.isChecked = data.hasTips
        customerCommentsSwitch?.isChecked = data.hasCustomerComments
        staffNoteSwitch?.isChecked = data.hasStaffNote

        // One flag drives both controls. With no criteria set, the clear-all menu item is hidden
        // and the apply button is disabled; any single criterion turns both on.
        val isClearAllEnabled = !data.isEmpty()
        cardWidget?.apply { withNavigationMenuItem(ViewIds.filter_orders_clear_all, MenuItemVisibilityAction(isClearAllEnabled)) }
        acceptButton?.isEnabled = isClearAllEnabled
    }

    companion object {
        /**
         * The secondary colour marks the empty "any" state and the accent colour marks a real
         * selection, so the caller passes isEmpty of the same list it summarized.
         */
        private fun bindSummaryRow(cell: OneLineView?, text: String, secondary: Boolean) {
            cell?.setValueText(text, null)
            cell?.setValueTextColorId(if (secondary) ColorResources.u2_label_secondary else ColorResources.u2_accent_label)
        }

        /**
         * Elements must be FilterOrdersSelectionItem, or the cast throws ClassCastException when
         * exactly one is selected. Zero items give the any-selector label, one gives that item's
         * name, and three give "3".
         */
        private fun summarizeSelection(selectedItems: List<*>): String = when (selectedItems.size) {
            0 -> AppResources.instance.getString(StringResources.common_labels_any_selector)
            1 -> (selectedItems.first() as FilterOrdersSelectionItem).name
            else -> selectedItems.size.toString()
        }
    }
}
