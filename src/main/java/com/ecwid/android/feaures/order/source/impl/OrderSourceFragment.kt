/*
 * Fragment showing where an order came from: its current UTM attribution, a list of past UTM
 * entries and a help article link, all inside a card. The view model is created with the order ID
 * read from the fragment arguments. createBinding resolves the required views or throws naming the
 * first missing ID, bindViews copies them into lateinit fields, and setupListeners, setupViews and
 * render then work through those fields. render passes the state's UTM data to UtmDataView and
 * replaces the adapter's items only when the history list differs.
 */
package com.ecwid.android.feaures.order.source.impl

import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arguments.ArgumentProperty
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.ecwid.android.uikit.widgets.layouts.ListItemWidget
import io.sentry.hints.o_2
import app.auth3.ActivityLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ordersource.HelpCenterClickListener
import app.ordersource.OrderSourceRefreshAction
import app.ordersource.OrderSourceState
import app.ordersource.OrderSourceViewModel
import app.ordersource.UtmHistoryAdapter
import ordersourcebinding.OrderSourceBinding
import features.order.source.SourceIds
import features.order.source.SourceLayouts
import app.transition2.ResourceResolver
import routes.RouterProvider

internal class OrderSourceFragment : BaseMvvmFragment<OrderSourceState, Any, OrderSourceViewModel, OrderSourceBinding>() {

    companion object {
        /**
         * Argument key for the order ID; argOrderId reads a String stored under this key.
         */
        const val KEY_ORDER_ID = "order_id"

    }

    private val argOrderId by ArgumentProperty<String>(KEY_ORDER_ID)


    private lateinit var cardWidget: CardWidget
    private lateinit var articleWidget: ListItemWidget
    private lateinit var utmDataView: UtmDataView
    private lateinit var historyRecycler: RecyclerView
    @JvmField
    val serviceLazy = inject<ActivityLauncher>()
    @JvmField
    val storeServiceLazy = inject<ResourceResolver>()
    private val dispatcher = RouterProvider.instance
    private val adapter = UtmHistoryAdapter()

    /**
     * The order ID reaches the view model as a Koin parameter when the view model is first
     * created.
     */
    override val viewModel: OrderSourceViewModel by viewModel {
        parametersOf(argOrderId)
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OrderSourceBinding {
        val view = inflater.inflate(SourceLayouts.fragment_order_source, container, false)

        // Looks up the required child views and reports the first one that is missing
        var missingId = SourceIds.fragment_order_source_article
        val articleWidget = o_2.a(missingId, view) as ListItemWidget?

        if (articleWidget != null) {
            // The inflated root is itself the card, so it is cast instead of looked up; a
            // different root type throws ClassCastException.
            val cardWidget = view as CardWidget

            missingId = SourceIds.fragment_order_source_history_recycler
            val historyRecycler = o_2.a(missingId, view) as RecyclerView?

            if (historyRecycler != null) {
                missingId = SourceIds.fragment_order_source_utm
                val utmDataView = o_2.a(missingId, view) as UtmDataView?

                if (utmDataView != null) {
                    return OrderSourceBinding(
                            cardWidget,
                            articleWidget,
                            cardWidget,
                            historyRecycler,
                            utmDataView
                    )
                }
            }
        }

        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * These lateinit fields must be set before setupListeners, setupViews or render read them, or
     * those methods throw UninitializedPropertyAccessException.
     */
    override fun bindViews(binding: OrderSourceBinding) {
        cardWidget = binding.card
        utmDataView = binding.orderUtmView
        historyRecycler = binding.historyRecycler
        articleWidget = binding.articleWidget
    }

    override fun setupListeners(binding: OrderSourceBinding) {
        cardWidget.setOnBackClickListener(OrderSourceRefreshAction(this))
        articleWidget.setOnClickListener(HelpCenterClickListener(this))
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: OrderSourceBinding) {
        // The adapter is a fragment field, so the same instance is attached each time the view is
        // set up, and render changes its list in place.
        historyRecycler.layoutManager = LinearLayoutManager(requireContext())
        historyRecycler.adapter = this.adapter

    }

    override fun setupLayout() {
        AnalyticsTracker.navigator(NavigatorType.MODAL).exit()
    }

    override fun render(state: OrderSourceState) {
        state as OrderSourceState

        utmDataView.utmData = state.utmData

        // currentItems is the adapter's own mutable list, so clearing and refilling it changes
        // what the adapter shows. The structural equality check skips the refresh when nothing
        // changed; for example, rendering the same two history entries again does not call
        // notifyDataSetChanged.
        val currentItems = adapter.utmItems
        val newItems = state.utmHistory

        if (currentItems != newItems) {
            currentItems.clear()
            currentItems.addAll(newItems)
            adapter.notifyDataSetChanged()
        }

    }
}
