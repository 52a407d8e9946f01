/*
 * Shows a filter panel for the orders list. It inflates its layout into itself, exposes the
 * fast-filter widgets, a notification card's buttons and a saved-filters list, and routes every
 * click to an optional callback property. Callers assign the click lambdas after construction;
 * each listener reads its property when the click happens, so later assignments take effect and a
 * null property makes the click do nothing. As an MVI MappedView it receives a StoreSummaryState,
 * narrows it with mapState, and render then writes the order counts into the five filter widgets.
 */
package com.ecwid.android.orders.list.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.OrderFastFiltersBinding
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings
import com.ecwid.android.uikit.widgets.FastFilterItemView
import com.google.android.material.button.MaterialButton
import mvi.MappedView
import app.summary.OrdersSummary
import app.orders.list2.SavedFiltersAdapter
import app.orders2.StoreSummaryState

class OrderFastFiltersItemView : LinearLayout, MappedView<StoreSummaryState, OrdersSummary> {

    lateinit var fulfillmentFilterView: FastFilterItemView
    lateinit var notPaidNotShippedFilterView: FastFilterItemView
    lateinit var paidNotShippedFilterView: FastFilterItemView
    lateinit var shippedFilterView: FastFilterItemView
    lateinit var forPickupFilterView: FastFilterItemView

    lateinit var enableNowContainer: ConstraintLayout
    lateinit var enableNowButton: MaterialButton
    lateinit var dismissButton: MaterialButton

    /**
     * Property initializers run after the superclass constructor and before any constructor body,
     * so the layout is already inflated into this LinearLayout when setupViews reads binding.
     */
    val binding = OrderFastFiltersBinding.inflate(LayoutInflater.from(context), this)

    var onFulfillmentClick: (() -> Any?)? = null
    var onNotPaidNotShippedClick: (() -> Any?)? = null
    var onPaidNotShippedClick: (() -> Any?)? = null
    var onShippedClick: (() -> Any?)? = null
    var onDismissClick: (() -> Unit)? = null
    var onEnableNowClick: (() -> Any?)? = null
    var onForPickupClick: (() -> Any?)? = null
    var onSavedFilterClick: ((FilterStoreOrdersSettings) -> Unit)? = null
    var onRemoveFilterClick: ((FilterStoreOrdersSettings) -> Unit)? = null

    /**
     * The adapter's lambdas look up onSavedFilterClick and onRemoveFilterClick on each call rather
     * than capturing their current values, so the adapter can be built before those callbacks are
     * assigned.
     */
    val filtersAdapter =
        SavedFiltersAdapter(
            { settings: FilterStoreOrdersSettings -> onSavedFilterClick?.invoke(settings) },
            { settings: FilterStoreOrdersSettings -> onRemoveFilterClick?.invoke(settings) }
        )

    /**
     * All three constructors call setupViews, so the lateinit views are set whichever constructor
     * creates the view.
     */
    constructor(context: Context) : super(context) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupViews()
    }

    private fun setupViews() {
        fulfillmentFilterView = binding.pickupStatusFilterWidget
        notPaidNotShippedFilterView = binding.pmNotPaidFilterWidget
        paidNotShippedFilterView = binding.pmPaidFilterWidget
        shippedFilterView = binding.shippingStatusFilterWidget
        forPickupFilterView = binding.pickFilterWidget

        val notificationCard = binding.paymentNotificationCardHolder
        enableNowContainer = notificationCard.notificationsCard
        enableNowButton = notificationCard.enableButton
        dismissButton = notificationCard.dismissButton

        binding.savedFiltersListRecyclerView.setAdapter(filtersAdapter)

        fulfillmentFilterView.setOnClickListener { onFulfillmentClick?.invoke() }
        notPaidNotShippedFilterView.setOnClickListener { onNotPaidNotShippedClick?.invoke() }
        paidNotShippedFilterView.setOnClickListener { onPaidNotShippedClick?.invoke() }
        shippedFilterView.setOnClickListener { onShippedClick?.invoke() }
        forPickupFilterView.setOnClickListener { onForPickupClick?.invoke() }
        enableNowButton.setOnClickListener { onEnableNowClick?.invoke() }
        dismissButton.setOnClickListener { onDismissClick?.invoke() }
    }

    /**
     * Only the orders summary from the store state reaches render().
     */
    override fun mapState(state: StoreSummaryState): OrdersSummary {
        return state.ordersSummary
    }

    override fun render(count: OrdersSummary) {
        // Each call overwrites all five counts from the given summary and keeps no state between
        // calls, so rendering the same summary twice gives the same result.
        fulfillmentFilterView.setCountOrGone(count.ordersProcessing)
        notPaidNotShippedFilterView.setCountOrGone(count.ordersNew)
        paidNotShippedFilterView.setCountOrGone(count.ordersNotShipped)
        shippedFilterView.setCountOrGone(count.ordersNotPaid)
        forPickupFilterView.setCountOrGone(count.ordersForPickup)
    }

    /** Applies a saved filter: the list's saved-filter rows hand their settings to it. */
    fun interface SavedFilterClickHandler {
        operator fun invoke(settings: FilterStoreOrdersSettings)
    }

    /** Removes a saved filter, from the swipe action of its row. */
    fun interface RemoveFilterClickHandler {
        operator fun invoke(settings: FilterStoreOrdersSettings)
    }
}
