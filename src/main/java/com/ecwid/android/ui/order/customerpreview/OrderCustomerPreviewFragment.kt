/*
 * Shows a customer card with a vertical list fed by the order, the customer's order info and a
 * paged list of their orders. createBinding checks for the list view, bindViews stores the card
 * and list, setupListeners sends every adapter callback to the presenter, and setupViews attaches
 * the adapter. onStartLegacy links the presenter, sets the order id from the arguments, subscribes
 * the presenter to events and loads details when no order is held yet. updateState and
 * setOrderList refresh the adapter only for a changed state or a different list.
 */
package com.ecwid.android.ui.order.customerpreview

import app.api.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bindings.CustomerPreviewBinding
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.CardListWidget
import events.EventDispatcher
import io.sentry.hints.o_2
import app.ordercustomer.CustomerDetailsAdapter
import app.ordercustomer.OrderCustomerPreviewPresenter
import app.ordercustomer.OrderCustomerPreviewState
import app.paging.list.PagedListBinder
import app.paging.list.PagedListController
import resources.LayoutIds
import app.di10.ViewIds

class OrderCustomerPreviewFragment : BaseViewBindingFragmentTemplate<CustomerPreviewBinding>() {

    /**
     * Its state outlives stop and start, which is why onStartLegacy loads details only while
     * state.order is still null.
     */
    val viewModel = OrderCustomerPreviewPresenter()
    val adapter = CustomerDetailsAdapter()

    /**
     * Changed only through setOrderList, which skips rebinding when it is given the same
     * controller again.
     */
    var orderList: PagedListController<Order, *>? = null
        private set

    lateinit var card: CardListWidget
    lateinit var recyclerView: RecyclerView

    override fun bindViews(binding: CustomerPreviewBinding) {
        card = binding.cardListWidget
        recyclerView = binding.listCustomerOrders
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CustomerPreviewBinding {
        val view = inflater.inflate(LayoutIds.fragment_order_customer_preview, container, false)
        // The root acts as both binding root and card widget, so it is passed twice below; a root
        // of another type fails with ClassCastException.
        val widget = view as CardListWidget
        val listId = ViewIds.fragment_order_customer_preview_list_customer_orders
        val list = o_2.a(listId, view) as RecyclerView?
        if (list == null) {
            val resourceName = view.resources.getResourceName(listId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return CustomerPreviewBinding(widget, widget, list)
    }

    override fun setupListeners(binding: CustomerPreviewBinding) {
        // Back on the card runs setupLayout, which reports the screen as released to
        // AnalyticsTracker.
        card.setOnBackClickListener(::setupLayout)

        val viewModel = viewModel

        adapter.onCallClick = viewModel::onCallClick
        adapter.onEmailClick = viewModel::onEmailClick
        adapter.onPreviewClick = viewModel::onMessageClick
        adapter.onCopyClick = viewModel::copyToClipboard
        adapter.onMessageClick = viewModel::onMessageClicked
        adapter.onRetryClick = viewModel::onOrdersLoadRetry
        adapter.onRefreshClick = viewModel::onRefreshClick
        adapter.onOrderClick = viewModel::onOrderClick
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: CustomerPreviewBinding) {
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    override fun onStartLegacy() {
        val viewModel = viewModel

        viewModel.fragment = this
        // A missing order_id becomes an empty string rather than null; requireArguments throws
        // when the fragment has no arguments.
        viewModel.state = viewModel.state.copy(
            orderId = requireArguments().getString("order_id", "")
        )
        // Reattaches a list the presenter already holds, e.g. after the view is recreated.
        viewModel.orderList?.also(::setOrderList)
        EventDispatcher.getInstance().subscribe(viewModel)

        if (viewModel.state.order == null) {
            viewModel.ld_orderList.loadOrderDetails(viewModel.state.orderId)
        }
    }

    override fun onStopLegacy() = viewModel.detach()

    override fun setupLayout() {
        AnalyticsTracker.onScreenReleased()
    }

    fun updateState(state: OrderCustomerPreviewState) {
        val adapter: CustomerDetailsAdapter = adapter

        // Row 0 shows the order and row 1 the customer orders info, and only a row whose part
        // changed is notified; e.g. on a first call with an order but no orders info, only row 0
        // is notified.
        if (adapter.state != state) {
            val oldState: OrderCustomerPreviewState? = adapter.state
            adapter.state = state

            if (oldState?.order != state.order) {
                adapter.notifyItemChanged(0)
            }
            if (oldState?.customerOrdersInfo != state.customerOrdersInfo) {
                adapter.notifyItemChanged(1)
            }
        }
    }

    fun setOrderList(list: PagedListController<Order, *>) {
        if (orderList != list) {
            orderList = list

            // Uses viewLifecycleOwner, which throws when the fragment has no view, so this must be
            // called while the view exists.
            PagedListBinder.bindWithAdapter(
                list,
                viewLifecycleOwner,
                recyclerView,
                adapter,
            )

            adapter.orders = list
            // Every order row may differ under the new controller, so the whole adapter is
            // refreshed.
            adapter.notifyDataSetChanged()
        }
    }

}
