/*
 * Shows a fixed list of six subscription billing periods and sends every user choice to the shared
 * BillingPeriodSelectionStore instead of keeping selection state itself. On first creation it
 * starts the store with the product id and preselected period from its arguments. Between start
 * and stop the fragment listens to the store, which calls render with new state and emit with
 * one-off events. render only shows or hides the card's progress bar. Row clicks go through the
 * adapter's selectionListener, and back clicks on the card or device both become close requests to
 * the store.
 */
package com.ecwid.android.ui.product.pricing.billingperiod.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arguments.EnumArgument
import arguments.LongArgument
import app.billing.period.BillingPeriodSelectionState
import app.billing.period.BillingPeriodUiEvent
import app.billing.period.BillingPeriodViewEvent
import billing.BillingPeriodSelectionStore
import app.bindings.DoubleCardListBinding
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.CardListWidget
import delegates.LazyViewProperty
import io.sentry.hints.o_2
import mvi.FragmentCallbacks
import mvi.ScreenLifecycle
import periodlist.BillingPeriodAdapter
import res.LayoutIds
import app.di10.ViewIds
import subscriptions.SubscriptionBillingPeriod

class BillingPeriodSelectionFragment :
    BaseViewBindingFragmentTemplate<DoubleCardListBinding>(),
    ScreenLifecycle<BillingPeriodSelectionState>,
    FragmentCallbacks<BillingPeriodUiEvent> {

    /**
     * The store is referenced here, not created, so it outlives this fragment and holds the
     * screen's state across recreation.
     */
    private val store = BillingPeriodSelectionStore

    /**
     * Falls back to 0L when the arguments carry no product_id.
     */
    private val argumentProductId by LongArgument("product_id", 0L)
    /**
     * The stored string is parsed with valueOf, so it must exactly match a
     * SubscriptionBillingPeriod constant name.
     */
    private val argumentSelectedBillingPeriod by EnumArgument(
        "billing_period",
        SubscriptionBillingPeriod::valueOf
    )

    /**
     * Nullable, so every use below goes through ?. and silently does nothing while it is null.
     */
    private val cardWidget: CardListWidget? by LazyViewProperty { binding: DoubleCardListBinding -> binding.cardList }
    private val billingPeriodsRecyclerView: RecyclerView? by LazyViewProperty { binding: DoubleCardListBinding ->
        binding.twoFactorCodesRecyclerView
    }

    private val billingPeriodAdapter = BillingPeriodAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved bundle exists only when the fragment is recreated, so the store is started once
        // and a recreated screen does not reset the user's current choice back to the argument
        // value.
        if (savedInstanceState == null) {
            store.onAction(BillingPeriodViewEvent.ViewCreated(argumentProductId, argumentSelectedBillingPeriod))
        }
    }

    override fun onStartLegacy() {
        // Listening only from start to stop keeps render and emit from reaching a fragment that is
        // not visible.
        store.addStateListener(this)
        store.addMessageListener(this)
    }

    override fun onStopLegacy() {
        // Must mirror onStartLegacy; a missed removal leaves the store holding a reference to a
        // stopped fragment.
        store.removeStateListener(this)
        store.removeMessageListener(this)
    }

    override fun render(state: BillingPeriodSelectionState) {
        when {
            // The bar stays visible for as long as the store reports an update in progress and is
            // hidden by the first state without it.
            state.isUpdating -> cardWidget?.showHorizontalProgressBar()
            else -> cardWidget?.hideHorizontalProgressBar()
        }
    }

    // The store's one-off events ask nothing of this screen; it is closed through the store's
    // navigation handler.
    override fun emit(message: BillingPeriodUiEvent) = Unit

    override fun onBackPressed() {
        store.onAction(BillingPeriodViewEvent.BillingPeriodCloseRequested.INSTANCE)
    }

    override fun setupLayout() = onBackPressed()

    /**
     * Handed to the adapter as a function reference in setupListeners; the adapter's own highlight
     * is not changed here.
     */
    private fun onBillingPeriodSelected(billingPeriod: SubscriptionBillingPeriod) {
        store.onAction(BillingPeriodViewEvent.NewBillingPeriodSelected(billingPeriod))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DoubleCardListBinding {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(
            /* resource = */ LayoutIds.fragment_subscription_billing_period_selection,
            /* root = */ container,
            /* attachToRoot = */ false
        )
        // The layout root must be a CardListWidget, otherwise this cast throws ClassCastException.
        val widget = view as CardListWidget
        val listId = ViewIds.fragment_billing_period_selection_list_periods
        // If o_2.a gives null for the list id, creation fails with an NPE whose message names that
        // id's resource.
        val recyclerView = o_2.a(listId, view) as RecyclerView?
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(listId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The same root widget fills both of the binding's first two slots.
        return DoubleCardListBinding(widget, widget, recyclerView)
    }

    override fun setupListeners(binding: DoubleCardListBinding) {
        cardWidget?.setOnBackClickListener { onBackPressed() }
        billingPeriodAdapter.selectionListener = ::onBillingPeriodSelected
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: DoubleCardListBinding) {
        billingPeriodsRecyclerView?.apply {
            layoutManager = LinearLayoutManager(
                /* context = */ context,
                /* orientation = */ RecyclerView.VERTICAL,
                /* reverseLayout = */ false
            )
            adapter = billingPeriodAdapter
        }

        // The order here is the order of rows on screen, from shortest period to longest.
        val list: List<SubscriptionBillingPeriod> = listOf(
            SubscriptionBillingPeriod.DAILY,
            SubscriptionBillingPeriod.WEEKLY,
            SubscriptionBillingPeriod.BIWEEKLY,
            SubscriptionBillingPeriod.MONTHLY,
            SubscriptionBillingPeriod.QUARTERLY,
            SubscriptionBillingPeriod.ANNUALLY
        )

        // Set before the items and the refresh so the first bind already marks the preselected
        // row.
        billingPeriodAdapter.selectedBillingPeriod = argumentSelectedBillingPeriod

        billingPeriodAdapter.items = list

        // A full refresh is enough here because the list never has more than six rows.
        billingPeriodAdapter.notifyDataSetChanged()
    }

    companion object
}
