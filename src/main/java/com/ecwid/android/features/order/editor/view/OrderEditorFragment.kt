package com.ecwid.android.features.order.editor.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.editor.GalriRiaIds
import app.order.editor.OrderEditorLayoutIds
import app.orders.mapping.OrderItem
import com.daimajia.swipe.SwipeLayout
import com.ecwid.android.features.order.common.view.OrderProductItemView
import com.ecwid.android.general.base.BaseFragment
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.ui.product.productdetails.view.ProductDetailsActionsClickListener
import com.ecwid.android.ui.product.productdetails.view.ProductDetailsDateClickListener
import com.ecwid.android.ui.product.productdetails.view.ProductDetailsMultiClickListener
import com.ecwid.android.ui.product.productdetails.view.ProductDetailsTimeClickListener
import galriria.ActionOrPlanReference
import galriria.ButtonVisibilityCollector
import galriria.OrderEditorCancelAction
import galriria.OrderEditorDismissAction
import galriria.SwipeStatusToggler
import kotlinx.coroutines.launch
import mvi.ActionCallback
import mvi.MviStore
import mvi.ScreenLifecycle
import order.editor.CheckoutEvent
import order.editor.CustomerModule
import order.editor.OrderEditorState

/**
 * The order editor: creates a new order (no [orderIdKey]) or edits the order with that id. Every
 * user action goes to the order editor store as a [CheckoutEvent] through [actionDispatcher]; the
 * store's state comes back to [render] and is kept in [currentState].
 */
class OrderEditorFragment : BaseFragment() {

    /** The id of the edited order; null for a new order. */
    var orderIdKey: String?
        get() = arguments?.getString(ORDER_ID_KEY)
        set(value) {
            arguments = (arguments ?: Bundle()).apply { putString(ORDER_ID_KEY, value) }
        }

    /** Hands an action to the order editor store. */
    val actionDispatcher: ActionCallback<Any> = object : ActionCallback<Any> {
        override fun onAction(action: Any) = store().onAction(action)
    }

    /** The last state that the store rendered; null until the first render. */
    @JvmField
    internal var currentState: OrderEditorState? = null

    /** What the pickup date and time pickers work on. */
    @JvmField
    val placeholder = Placeholder(this)

    var orderItemsAdapter: OrderItemsAdapter? = null
        private set

    private var cardWidget: CardWidget? = null
    private var footerViewGroup: ViewGroup? = null
    private var customerInfoContainer: SwipeLayout? = null

    private val stateListener = object : ScreenLifecycle<OrderEditorState> {
        override fun render(state: OrderEditorState) = this@OrderEditorFragment.render(state)
    }

    fun getCardWidget(): CardWidget? = cardWidget

    fun getFooterViewGroup(): ViewGroup? = footerViewGroup

    fun getCustomerInfoContainer(): SwipeLayout? = customerInfoContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            actionDispatcher.onAction(CheckoutEvent.FragmentCreated(orderIdKey))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(OrderEditorLayoutIds.fragment_order_editor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardWidget = view.findViewById(GalriRiaIds.fragment_order_editor_card_widget)
        footerViewGroup = view.findViewById(GalriRiaIds.fragment_order_editor_footer_frame_layout)
        customerInfoContainer = view.findViewById(GalriRiaIds.fragment_order_editor_swipe_container_customer)
        setupLayout()
        store().addStateListener(stateListener)
        // Hides the footer while the keyboard is open.
        viewLifecycleOwner.lifecycleScope.launch { ButtonVisibilityCollector(this@OrderEditorFragment).collect() }
    }

    /** Builds the item list and wires every button to its event. */
    override fun setupLayout() {
        val view = view ?: return
        val adapter = OrderItemsAdapter(ActionOrPlanReference(this, 0))
        orderItemsAdapter = adapter
        view.findViewById<RecyclerView>(GalriRiaIds.fragment_order_editor_recycler_view_order_items)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        view.findViewById<View>(GalriRiaIds.fragment_order_editor_add_products_button)
            ?.setOnClickListener { actionDispatcher.onAction(CheckoutEvent.AddOrderItemClicked) }
        view.findViewById<View>(GalriRiaIds.fragment_order_editor_add_customer_button)
            ?.setOnClickListener { actionDispatcher.onAction(CheckoutEvent.AddCustomerClicked) }
        cardWidget?.setOnBackClickListener { actionDispatcher.onAction(CheckoutEvent.BackClicked) }
        cardWidget?.setOnEditorDoneClickListener(OrderEditorDismissAction(this))
        cardWidget?.setOnEditorCancelClickListener(OrderEditorCancelAction(this))
        // A tap on the customer closes its swiped-open menu, or else opens the customer.
        view.findViewById<View>(GalriRiaIds.fragment_order_editor_cell_customer)?.setOnClickListener {
            currentState?.customerData?.customer?.let { SwipeStatusToggler(this)(it) }
        }
        view.findViewById<View>(GalriRiaIds.fragment_order_editor_shipping_address_view)
            ?.setOnClickListener { actionDispatcher.onAction(CheckoutEvent.ShippingAddressClicked) }
        view.findViewById<View>(GalriRiaIds.fragment_order_editor_taxes_one_line_view)
            ?.setOnClickListener { actionDispatcher.onAction(CheckoutEvent.TaxesTapped) }
        view.findViewById<View>(GalriRiaIds.fragment_order_editor_create_save_button)?.setOnClickListener {
            val event = if (currentState?.hasOrderId == true) CheckoutEvent.SaveOrderClicked else CheckoutEvent.PlaceOrderClicked
            actionDispatcher.onAction(event)
        }
        // Asks for confirmation before the order is deleted.
        view.findViewById<View>(GalriRiaIds.fragment_order_editor_delete_order_button)
            ?.setOnClickListener(ProductDetailsActionsClickListener(this, 2))
        view.findViewById<View>(GalriRiaIds.fragment_order_editor_swipe_container_product)
            ?.setOnClickListener(ProductDetailsMultiClickListener(this, 2))
        view.findViewById<View>(GalriRiaIds.fragment_order_editor_pickup_date_one_line_view)
            ?.setOnClickListener(ProductDetailsDateClickListener(this, 2))
        view.findViewById<View>(GalriRiaIds.fragment_order_editor_pickup_time_one_line_view)
            ?.setOnClickListener(ProductDetailsTimeClickListener(this, 2))
    }

    override fun onResume() {
        super.onResume()
        actionDispatcher.onAction(CheckoutEvent.ViewResumed)
    }

    override fun onDestroyView() {
        store().removeStateListener(stateListener)
        actionDispatcher.onAction(CheckoutEvent.ViewDestroyed)
        orderItemsAdapter = null
        cardWidget = null
        footerViewGroup = null
        customerInfoContainer = null
        super.onDestroyView()
    }

    private fun render(state: OrderEditorState) {
        currentState = state
        orderItemsAdapter?.submit(state.selectedOrderItems)
        val view = view ?: return
        view.findViewById<View>(GalriRiaIds.fragment_order_editor_create_save_button)?.isEnabled =
            state.viewState.isCreateSaveButtonEnabled && !state.viewState.isLoading
        val hasCustomer = state.customerData?.customer != null
        customerInfoContainer?.visibility = if (hasCustomer) View.VISIBLE else View.GONE
        view.findViewById<View>(GalriRiaIds.fragment_order_editor_add_customer_button)?.visibility =
            if (hasCustomer) View.GONE else View.VISIBLE
        val deleteVisibility = if (state.hasOrderId) View.VISIBLE else View.GONE
        view.findViewById<View>(GalriRiaIds.fragment_order_editor_delete_order_button)?.visibility = deleteVisibility
        view.findViewById<View>(GalriRiaIds.fragment_order_editor_delete_order_divider)?.visibility = deleteVisibility
    }

    @Suppress("UNCHECKED_CAST")
    private fun store(): MviStore<Any, OrderEditorState, Any> =
        CustomerModule.instance as MviStore<Any, OrderEditorState, Any>

    /** Holds the fragment for the pickup date and time pickers. */
    class Placeholder(@JvmField val `this$0`: OrderEditorFragment)

    /** The order's items; a tap on one hands it to [onItemClick]. */
    class OrderItemsAdapter(
        private val onItemClick: (Any?) -> Any,
    ) : RecyclerView.Adapter<OrderItemsAdapter.ItemHolder>() {

        private var items: List<OrderItem> = emptyList()

        class ItemHolder(val view: OrderProductItemView) : RecyclerView.ViewHolder(view)

        fun submit(newItems: List<OrderItem>) {
            if (newItems == items) return
            items = newItems
            refresh()
        }

        /** Draws every item again. */
        fun refresh() = notifyDataSetChanged()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
            ItemHolder(OrderProductItemView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val item = items[position]
            holder.view.bind(item, allowPreorder = true)
            holder.view.setBottomDividerVisibleElseGone(position < items.size - 1)
            holder.view.setOnClickListener { onItemClick(item) }
        }
    }

    private companion object {
        const val ORDER_ID_KEY = "order_id"
    }
}
