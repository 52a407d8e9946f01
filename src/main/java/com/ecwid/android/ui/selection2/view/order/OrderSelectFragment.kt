/*
 * Shows a list of orders that the user can pick from. createBinding inflates the layout and
 * resolves five required child views into an OrderSelectBinding. bindViews copies them into
 * lateinit fields, which setupListeners and setupViews then read, so bindViews has to run first or
 * those reads throw UninitializedPropertyAccessException. The CachePolicy presenter keeps its
 * state across recreation through stateStore in onCreate and onSaveInstanceState. Each onStart
 * points the presenter and adapter at the shared sorted active-orders list and binds it to the
 * RecyclerView, and each onStop releases the presenter.
 */
package com.ecwid.android.ui.selection2.view.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.AnalyticsTracker
import app.bindings.OrderSelectBinding
import app.di10.LayoutIds
import app.di10.ViewIds
import app.order.address.SwipeRefreshDelegate
import app.categories4.ZipCodeOrderFilter
import app.orders4.OrdersModel
import app.paging.list.PagedListBinder
import app.reports.ReportsActionLambda
import app.search.ListUpdater
import app.selection.CachePolicy
import app.selection.PagingRetryAction
import app.strings.StringResources
import insets.applyBottomMargin
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.CardListWidget
import com.ecwid.android.uikit.widgets.ListPlaceholder
import com.google.android.material.button.MaterialButton
import io.sentry.hints.o_2
import order.select.OrderAddressCallback
import order.select.OrderSelectAdapter
import order.select.OrderSelectRefreshAction
import order.select.SearchTextChangeHandler
import order.select.SelectionToggleHandler
import order.select.OrderSelectDoneListener
import um0.c_2

class OrderSelectFragment : BaseViewBindingFragmentTemplate<OrderSelectBinding>() {

    val adapter: OrderSelectAdapter =
        OrderSelectAdapter()

    val presenter: CachePolicy =
        CachePolicy()

    /**
     * Each query goes to cardListWidget.search with true. The lambda reads the lateinit widget
     * only when it runs, so it can be built before bindViews.
     */
    val searchController =
        ListUpdater(this) { query ->
            cardListWidget.search(query, true)
        }

    /**
     * These fields are assigned in bindViews and are unset until then.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var cardListWidget: CardListWidget
    lateinit var placeholder: ListPlaceholder
    lateinit var doneButton: MaterialButton

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrderSelectBinding {
        // attachToRoot is false, so the view is returned without being added to container. The
        // cast at the return needs its root to be a ConstraintLayout.
        val view = inflater.inflate(LayoutIds.f_order_select, container, false)
        // Views are checked in this order: done button, card list widget, orders list, search
        // placeholder, swipe refresh. If the orders list is missing, the remaining lookups are
        // skipped and the error names orders_list.
        var id = ViewIds.fragment_order_select_button_widget_done
        val button = o_2.a(id, view) as MaterialButton?
        if (button != null) {
            id = ViewIds.fragment_order_select_cardlistwidget
            val widget = o_2.a(id, view) as CardListWidget?
            if (widget != null) {
                id = ViewIds.orders_list
                val ordersList = o_2.a(id, view) as RecyclerView?
                if (ordersList != null) {
                    id = ViewIds.search_placeholder
                    val searchPlaceholder = o_2.a(id, view) as ListPlaceholder?
                    if (searchPlaceholder != null) {
                        id = ViewIds.swipe_refresh_container
                        val layout = o_2.a(id, view) as SwipeRefreshLayout?
                        if (layout != null) {
                            // The argument order must match the OrderSelectBinding constructor,
                            // since several parameters are views that the compiler cannot tell
                            // apart by position.
                            return OrderSelectBinding(
                                view as ConstraintLayout,
                                button,
                                widget,
                                ordersList,
                                searchPlaceholder,
                                layout
                            )
                        }
                    }
                }
            }
        }
        // id holds the first required child view that was not found
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindViews(binding: OrderSelectBinding) {
        recyclerView = binding.orders_list
        swipeRefresh = binding.swipe_refresh_container
        cardListWidget = binding.fragment_order_select_cardlistwidget
        placeholder = binding.list_placeholder
        doneButton = binding.fragment_order_select_button_widget_done
    }

    override fun setupListeners(binding: OrderSelectBinding) {

        // The toggle handler gets the fragment, while the filter and most search-toolbar callbacks
        // below get the presenter.
        adapter.toggleHandler = SelectionToggleHandler(this)

        adapter.filter = ZipCodeOrderFilter(presenter, 1)

        // Back and search clicks go to actions built from the fragment. Voice input, close and
        // text changes go straight to the presenter.
        cardListWidget.setOnBackClickListener(OrderSelectRefreshAction(this))
        cardListWidget.setOnSearchClickListener(ReportsActionLambda(this, 1))
        cardListWidget.setSearchToolbarVoiceInputListener(OrderAddressCallback(presenter, 0))
        cardListWidget.setSearchToolbarCloseListener(presenter::onSearchClose)
        cardListWidget.setSearchToolbarTextListener(SearchTextChangeHandler(presenter, 0))

        swipeRefresh.setOnRefreshListener(SwipeRefreshDelegate(this))
        doneButton.setOnClickListener(OrderSelectDoneListener(this))
    }

    override fun setupLayout() {
        // This only records an analytics event. BaseActivity also calls it when back is pressed on
        // a visible BaseFragment.
        AnalyticsTracker.track()
    }

    override fun setupViews(
        savedInstanceState: Bundle?,
        binding: OrderSelectBinding
    ) {
        val context = context
        val orientation = RecyclerView.VERTICAL
        val reverseLayout = false
        // A vertical, non-reversed layout puts the first item at the top.
        val layoutManager = LinearLayoutManager(
            context,
            orientation,
            reverseLayout
        )

        recyclerView.apply {
            // The qualified this is needed because inside apply a bare adapter would resolve to
            // the RecyclerView's own adapter property.
            adapter = this@OrderSelectFragment.adapter
            this.layoutManager = layoutManager
        }

        cardListWidget.apply {
            setTitle(StringResources.order_select_title)
            showSearchIcon()
            setSearchToolbarHint(StringResources.search_hint_orders)
        }

        doneButton.applyBottomMargin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On a first launch savedInstanceState is null. The same store is written in
        // onSaveInstanceState and attached at the end of onStart.
        presenter.stateStore.restore(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        presenter.stateStore.save(outState)
    }

    override fun onStart() {
        super.onStart()

        presenter.apply {

            // Inside this apply, this is the presenter, so the presenter's view is pointed at this
            // fragment on every start.
            view = this@OrderSelectFragment

            // The list is read from OrdersModel on every start, so a new list instance published
            // there is picked up on the next onStart.
            listController =
                OrdersModel.sortedActiveOrdersList
                    .value

            // The update is scheduled before the list is bound to the adapter below.
            listController.scheduleUpdate()

            // PagingRetryAction receives the presenter, not the fragment, because of the apply
            // receiver.
            listController.onRetry = PagingRetryAction(this)

            // Fragment.viewLifecycleOwner throws IllegalStateException if no view exists. In
            // onStart the view has already been created.
            val viewLifecycleOwner =
                viewLifecycleOwner

            val recyclerView =
                recyclerView

            PagedListBinder.bindWithAdapter(
                listController,
                viewLifecycleOwner,
                recyclerView,
                adapter
            )

            // The adapter gets the same controller the binder uses. notifyDataSetChanged then
            // redraws every row, because the data source may have changed since the last start.
            adapter.controller =
                listController

            adapter.notifyDataSetChanged()

            c_2.b().j(this)
            // The state store is attached last, after the list, adapter and retry action are all
            // in place.
            stateStore.attach()
        }
    }

    override fun onStop() {
        // The presenter is released before super.onStop. The next onStart rebuilds every binding
        // made above.
        presenter.release()

        super.onStop()
    }
}
