/*
 * Fragment that lists an order's fulfillment statuses in a card list widget holding a recycler
 * view, with the work delegated to a presenter. The refresh handler's state is saved to the bundle
 * and read back in onCreate. The adapter is created in setupContent and cleared in onDestroyView,
 * so the null-safe click wiring in onStateRestored only takes effect while an adapter exists. Each
 * start attaches the presenter and asks it to load the order; each stop tears the presenter down.
 */
package com.ecwid.android.dorvilia.list.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.AnalyticsTracker
import app.bindings.CardListRecyclerBinding
import com.ionos.ecommerce.R.layout as LayoutIds
import app.di10.ViewIds
import app.fulfillment.FulfillmentStatusesPresenter
import app.dorvilia.list.FulfillmentStatusAdapter
import app.dorvilia.list.StatusChangeReference
import io.sentry.hints.o_2
import delegates.LazyViewProperty
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.CardListWidget
import um0.c_2

class FulfillmentStatusesListFragment : BaseViewBindingFragmentTemplate<CardListRecyclerBinding>() {

    /**
     * A missing "order_id_arg" argument does not throw; the getter returns a fallback value, which
     * is then passed on for loading.
     */
    val orderId: String
        get() = requireArguments().getString("order_id_arg") ?: ""

    internal var adapter: FulfillmentStatusAdapter? = null
    /**
     * Both views are read lazily from the binding and are nullable, so callers use safe calls.
     */
    internal val cardListWidget: CardListWidget? by LazyViewProperty(CardListRecyclerBinding::twoFactorCodesList)
    private val fulfillmentStatusesList: RecyclerView? by LazyViewProperty(CardListRecyclerBinding::twoFactorCodesRecyclerView)
    private val presenter = FulfillmentStatusesPresenter()

    override fun onStartLegacy() {
        presenter.fragment = this
        c_2.b().j(presenter)
        presenter.refreshHandler.register()
        // Runs on every start, so coming back to the screen reloads the order details.
        presenter.screen.loadOrderDetails(orderId)
    }

    override fun onStopLegacy() {
        presenter.onDestroy()
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): CardListRecyclerBinding {

        val rootView = inflater.inflate(LayoutIds.fragment_order_fulfillment_statuses, group, false)

        // A required view that is not found throws, and the message names its resource.
        val cardList = o_2.a(ViewIds.fragment_order_statuses_cardlistwidget, rootView) as CardListWidget?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ViewIds.fragment_order_statuses_cardlistwidget)}")

        val recyclerView = o_2.a(ViewIds.order_statuses_list, rootView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ViewIds.order_statuses_list)}")

        // The layout root must be a FrameLayout, or this cast fails.
        return CardListRecyclerBinding(rootView as FrameLayout, recyclerView, cardList)
    }

    override fun onStateRestored(bnd: CardListRecyclerBinding) {
        adapter?.clickListener = StatusChangeReference(presenter)
        cardListWidget?.setOnBackClickListener { onBackPressed() }
    }

    override fun setupContent(savedInstanceState: Bundle?, bnd: CardListRecyclerBinding) {
        adapter = FulfillmentStatusAdapter()
        // Must come before the adapter is attached, because RecyclerView rejects stable-ID changes
        // once observers are registered.
        adapter?.setHasStableIds(false)
        fulfillmentStatusesList?.layoutManager = LinearLayoutManager(context)

        fulfillmentStatusesList?.adapter = adapter
    }

    fun hideProgress() {
        cardListWidget?.hideHorizontalProgressBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.refreshHandler.restoreState(savedInstanceState)
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        presenter.refreshHandler.saveState(outState)
    }

    override fun setupLayout() {
        AnalyticsTracker.track()
    }

    companion object
}
