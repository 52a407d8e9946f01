/*
 * Shows a paged list of orders for one entity whose id and type come from the arguments that
 * newInstance stores. initViews builds a fresh adapter and attaches it to the recycler view.
 * setupListeners routes order clicks to the presenter. onStartLegacy attaches the presenter, picks
 * a paged list controller by entity type, binds it to the adapter, hands it to the presenter and
 * schedules an update. The adapter lives only as long as the view, so the adapter steps in
 * setupListeners and onStartLegacy have an effect only after initViews has created it.
 */
package com.ecwid.android.entityorders.view

import app.api.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arguments.EnumArgument
import arguments.LongArgument
import app.kind.EntityType as OrdersEntityType
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import app.network2.CustomerSync
import app.bindings.CardListBinding
import delegates.LazyViewProperty
import events.EventDispatcher
import layouts.LayoutIds
import customerorderslist.CustomerOrdersAdapter
import com.ecwid.android.uikit.widgets.CardListWidget
import com.ionos.ecommerce.R
import app.data.VersionedRecord
import app.paging.list.PagedListBinder
import app.paging.list.PagedListController
import com.ecwid.android.data.orders.objects.Order
import app.orders.presenter.OrderUpdatesPresenter
import app.views.ViewInsetsHelper
import androidx.core.os.bundleOf

/**
 * Fragment that displays the orders of a specific entity (customer or discount coupon).
 */
class EntityOrdersFragment : BaseViewBindingFragmentTemplate<CardListBinding>(), VersionedRecord {

    /**
     * Reads 0 when the argument is absent.
     */
    private val argEntityId: Long by LongArgument(KEY_ENTITY_ID, 0L)
    /**
     * Parsed with valueOf from the string given to newInstance, so it must match a constant name
     * exactly; an absent argument gives UNDEFINED.
     */
    private val argEntityType: OrdersEntityType by EnumArgument(
        KEY_ENTITY_TYPE,
        default = OrdersEntityType.UNDEFINED,
        parse = OrdersEntityType::valueOf
    )

    private val ordersList: RecyclerView? by LazyViewProperty {
        it.recyclerView
    }
    private var adapter: CustomerOrdersAdapter? = null

    private val presenter = OrderUpdatesPresenter()

    /**
     * The VersionedRecord timestamp is the entity id, and onStartLegacy reads the id back through
     * this method.
     */
    override fun getTimestamp(): Long = argEntityId

    /**
     * The snapshot is the entity type, which decides which controller onStartLegacy creates.
     */
    override fun getSnapshot(): OrdersEntityType = argEntityType

    val analyticsScreenShown: Unit
        get() = AnalyticsTracker.trackScreen()

    override fun initViews(binding: CardListBinding) {
        adapter?.hasObservers()

        adapter = CustomerOrdersAdapter()

        // If the lazy view lookup yields null, the adapter is created but never attached.
        ordersList?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
        }
        ordersList?.let(ViewInsetsHelper::applyBottomPadding)
    }

    override fun setupListeners(binding: CardListBinding) {
        // This only takes effect if initViews already created the adapter; while it is null
        // the handler is not set.
        adapter?.onOrderClicked = presenter::onOrderClick
        binding.secondCardList.setOnBackClickListener { activity?.supportFragmentManager?.popBackStack() }
    }

    override fun onStartLegacy() {
        // attach and register here pair with presenter.onDestroy in onStopLegacy, so every start
        // attaches again.
        presenter.attach(this@EntityOrdersFragment)
        EventDispatcher.getInstance().register(presenter)

        val entityId = getTimestamp()
        // UNDEFINED gives a null controller, so nothing is bound, the adapter keeps its previous
        // controller and no update is scheduled.
        val controller = when (getSnapshot()) {
            OrdersEntityType.CUSTOMER -> CustomerSync.getCustomerCache(entityId)
            OrdersEntityType.DISCOUNT_COUPON -> presenter.customerRepository.ordersPager(entityId)
            OrdersEntityType.UNDEFINED -> null
        }?.also { controller ->
            adapter?.let {
                // Binding uses viewLifecycleOwner, so it follows the view lifecycle rather than
                // the fragment's.
                PagedListBinder.bindWithAdapter(controller, viewLifecycleOwner, ordersList, it)
            }
            adapter?.pagedListController = controller
        }
        // This is assigned even when null, so the presenter always sees the controller of the
        // current start.
        // The coupon pager takes a nullable search key; at run time both controllers are the same class.
        @Suppress("UNCHECKED_CAST")
        presenter.orderSubscription = controller as PagedListController<Order, String>?
        controller?.scheduleUpdate()
    }

    override fun onStopLegacy() {
        presenter.onDestroy()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): CardListBinding {
        // The inflated root is a CardListWidget and fills both of the first two binding slots.
        val view = inflater.inflate(LayoutIds.fragment_entity_orders_list, container, false) as CardListWidget
        val listId = R.id.fragment_entity_orders_list_recycler_view
        // Fails fast, naming the missing resource, instead of returning a binding without a list.
        val list = view.findViewById<RecyclerView>(listId)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(listId))
        return CardListBinding(view, view, list)
    }

    override fun onDestroyView() {
        // Drop the adapter with the view; the next initViews builds a new one.
        adapter = null
        // The adapter is cleared before the base teardown.
        super.onDestroyView()
    }

    companion object {

        private const val KEY_ENTITY_ID = "entity_id"
        private const val KEY_ENTITY_TYPE = "entity_type"

        /**
         * entityType must be a constant name such as "CUSTOMER" or "DISCOUNT_COUPON"; other
         * strings reach valueOf at the first read.
         */
        fun newInstance(entityId: Long, entityType: String) = EntityOrdersFragment().apply {
            arguments = bundleOf(KEY_ENTITY_ID to entityId, KEY_ENTITY_TYPE to entityType)
        }
    }
}
