/*
 * Drives the order editor screen, both for a new order and for an existing one, as a thin view
 * over a shared store. Every tap, edit, Back press, lifecycle step and network change is
 * dispatched to the store as a CheckoutEvent. The store answers in two ways: new states, which
 * render draws, and one-off messages, which showMessage turns into feedback, toasts or a discard
 * dialog. render keeps the latest state and the shipping and payment sections it last drew, so
 * only changed sections and fields are written again. Views are looked up in onViewCreated, the
 * listeners are added after binding, and both are released in onDestroyView.
 */
package com.ecwid.android.features.order.editor.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.editor.OrderEditorIds
import app.order.editor.OrderEditorLayoutIds
import app.orders.mapping.OrderItem
import com.daimajia.swipe.SwipeLayout
import com.ecwid.android.features.order.common.view.OrderProductItemView
import com.ecwid.android.general.base.BaseFragment
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.uikit.widgets.ExpandingView
import com.ecwid.android.uikit.widgets.OneLinePriceInputView
import com.google.android.gms.internal.measurement.y6_2
import com.ecwid.android.ui.product.productdetails.view.ProductDetailsActionsClickListener
import com.ecwid.android.ui.product.productdetails.view.ProductDetailsDateClickListener
import com.ecwid.android.ui.product.productdetails.view.ProductDetailsMultiClickListener
import com.ecwid.android.ui.product.productdetails.view.ProductDetailsTimeClickListener
import android.app.AlertDialog
import android.text.Editable
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.cms.NetworkConnectivityWatcher
import app.format3.CurrencyFormatter
import app.resources.IdResources
import app.resources.MenuIds
import app.search.onEvent
import app.ui.window.NetworkUtils
import galriria.ActionOrPlanReference
import galriria.ButtonVisibilityCollector
import galriria.CustomSurchargeNameAction
import galriria.EditorKeyActionReference
import galriria.FocusedTextChangeListener
import galriria.MenuItemClickBinder
import galriria.MenuItemLabelBinder
import galriria.NamedPriceActionFunction
import galriria.OnFlagActivatedChanged
import galriria.OnFlagEnabledChanged
import galriria.OrderEditorCancelAction
import galriria.OrderEditorDismissAction
import galriria.PaymentMethodAction
import galriria.PaymentSectionState
import galriria.PriceInputActionLambda
import galriria.PriceToDiscountAction
import galriria.PriceToHandlingAction
import galriria.PriceToShippingAction
import galriria.PriceToTaxAction
import galriria.ShippingSectionState
import galriria.SurchargeAdapter
import galriria.SwipeStatusToggler
import kotlinx.coroutines.launch
import mvi.ActionCallback
import mvi.FragmentCallbacks
import mvi.MviStore
import mvi.ScreenLifecycle
import systembar.SimpleTextWatcher
import order.editor.CheckoutEvent
import order.editor.CustomerModule
import order.editor.OrderEditorState
import order.editor.OrderErrorResult
import products.R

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
            // Keeps any other arguments already in the Bundle, and creates a Bundle only when the
            // fragment has none yet.
            arguments = (arguments ?: Bundle()).apply { putString(ORDER_ID_KEY, value) }
        }

    /** Hands an action to the order editor store. */
    val actionDispatcher: ActionCallback<Any> = object : ActionCallback<Any> {
        // The store is fetched again on every action, so each action goes to whatever instance
        // store() returns at that moment.
        override fun onAction(action: Any) = store().onAction(action)
    }

    /** The last state that the store rendered; null until the first render. */
    @JvmField
    internal var currentState: OrderEditorState? = null

    /** What the pickup date and time pickers work on. */
    @JvmField
    val placeholder = Placeholder(this)

    /**
     * Created in bindViews and cleared in onDestroyView, so it is null whenever there is no view.
     */
    var orderItemsAdapter: OrderItemsAdapter? = null
        private set

    /**
     * These view references live only as long as the view does: they are set in onViewCreated and
     * nulled in onDestroyView.
     */
    private var cardWidget: CardWidget? = null
    private var footerViewGroup: ViewGroup? = null
    private var customerInfoContainer: SwipeLayout? = null
    private var surchargeAdapter: SurchargeAdapter? = null

    /** The shipping and payment sections as last shown; a section is drawn again only when it changes. */
    private var shippingSection: ShippingSectionState? = null
    private var paymentSection: PaymentSectionState? = null

    /**
     * Added to the store in onViewCreated and removed in onDestroyView, so the store can render
     * only while the view exists.
     */
    private val stateListener = object : ScreenLifecycle<OrderEditorState> {
        override fun render(state: OrderEditorState) = this@OrderEditorFragment.render(state)
    }

    /** Set by Back until the store answers: a ConfirmableError then means unsaved changes, which a dialog confirms. */
    private var backPressed = false

    /**
     * Every message is cast to OrderErrorResult, so a message of any other type throws
     * ClassCastException here.
     */
    private val messageListener = object : FragmentCallbacks<Any> {
        override fun emit(message: Any) = showMessage(message as OrderErrorResult)
    }

    /**
     * Returns null before onViewCreated and after onDestroyView.
     */
    fun getCardWidget(): CardWidget? = cardWidget

    fun getFooterViewGroup(): ViewGroup? = footerViewGroup

    fun getCustomerInfoContainer(): SwipeLayout? = customerInfoContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The store is told about the order only on first creation; a fragment recreated from
        // saved state does not send FragmentCreated again.
        if (savedInstanceState == null) {
            actionDispatcher.onAction(CheckoutEvent.FragmentCreated(orderIdKey))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(OrderEditorLayoutIds.fragment_order_editor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These three lookups come before bindViews, because bindViews wires its listeners through
        // cardWidget.
        cardWidget = view.findViewById(OrderEditorIds.fragment_order_editor_card_widget)
        footerViewGroup = view.findViewById(OrderEditorIds.fragment_order_editor_footer_frame_layout)
        customerInfoContainer = view.findViewById(OrderEditorIds.fragment_order_editor_swipe_container_customer)
        // Views and adapters are bound before the listeners are added, so any render finds them in
        // place instead of skipping them as null.
        bindViews()
        store().addStateListener(stateListener)
        store().addMessageListener(messageListener)
        // The store saves, recalculates and deletes only while online: it hears the connection now and on each change.
        actionDispatcher.onAction(CheckoutEvent.NetworkStatusChanged(NetworkUtils.isNetworkConnected(view.context)))
        // The watcher observes the view's lifecycle rather than the fragment's, so it stops with
        // the view; its callback reports each later change.
        NetworkConnectivityWatcher(NetworkUtils.getConnectivityManager(view.context)).let {
            viewLifecycleOwner.lifecycle.addObserver(it)
            it.stateCallback = { online -> actionDispatcher.onAction(CheckoutEvent.NetworkStatusChanged(online)) }
        }
        // Hides the footer while the keyboard is open.
        viewLifecycleOwner.lifecycleScope.launch { ButtonVisibilityCollector(this@OrderEditorFragment).collect() }
    }

    /** Back (BaseNavigationActivity's, or the bar's arrow): the store closes the editor, or asks first when there are changes. */
    override fun setupLayout() {
        // The flag stays set until a ConfirmableError arrives, and showMessage is the only place
        // that clears it.
        backPressed = true
        actionDispatcher.onAction(CheckoutEvent.BackClicked)
    }

    /** Shows the store's message: the feedback its kind gives, and what went wrong. */
    private fun showMessage(message: OrderErrorResult) {
        // With no view the message is dropped entirely: no feedback is given and backPressed stays
        // as it is.
        val view = view ?: return
        // The resolution's feedback runs for every message, before the kind-specific dialog or
        // toast.
        view.onEvent(message.resolution)
        when (message) {
            // A ConfirmableError that arrives without a pending Back press shows only the
            // feedback. Discard sends ScreenClosed; Keep just closes the dialog.
            OrderErrorResult.ConfirmableError -> if (backPressed) {
                backPressed = false
                AlertDialog.Builder(view.context)
                    .setMessage(R.string.product_display_discard_changes)
                    .setPositiveButton(R.string.product_display_discard_changes_discard_button) { _, _ ->
                        actionDispatcher.onAction(CheckoutEvent.ScreenClosed)
                    }
                    .setNegativeButton(R.string.product_display_discard_changes_keep_button, null)
                    .show()
            }
            is OrderErrorResult.Error -> Toast.makeText(view.context, message.message, Toast.LENGTH_LONG).show()
            // Offline, network and timeout failures all share one "no network" toast; every other
            // kind falls to the generic couldn't-save toast.
            OrderErrorResult.Offline, OrderErrorResult.NetworkError, OrderErrorResult.TimeoutError ->
                Toast.makeText(view.context, R.string.error_network_absent, Toast.LENGTH_LONG).show()
            else -> Toast.makeText(view.context, R.string.error_order_couldnt_save_changes, Toast.LENGTH_LONG).show()
        }
    }

    /** Builds the item list and wires every button to its event. */
    private fun bindViews() {
        val view = view ?: return
        // The adapter is kept even when the list view is missing, so render can still submit items
        // to it.
        val adapter = OrderItemsAdapter(ActionOrPlanReference(this, 0))
        orderItemsAdapter = adapter
        view.findViewById<RecyclerView>(OrderEditorIds.fragment_order_editor_recycler_view_order_items)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        view.findViewById<View>(OrderEditorIds.fragment_order_editor_add_products_button)
            ?.setOnClickListener { actionDispatcher.onAction(CheckoutEvent.AddOrderItemClicked) }
        view.findViewById<View>(OrderEditorIds.fragment_order_editor_add_customer_button)
            ?.setOnClickListener { actionDispatcher.onAction(CheckoutEvent.AddCustomerClicked) }
        // The card's back arrow follows the same path as Back, including the unsaved-changes
        // check.
        cardWidget?.setOnBackClickListener { setupLayout() }
        cardWidget?.setOnEditorDoneClickListener(OrderEditorDismissAction(this))
        cardWidget?.setOnEditorCancelClickListener(OrderEditorCancelAction(this))
        // A tap on the customer closes its swiped-open menu, or else opens the customer.
        view.findViewById<View>(OrderEditorIds.fragment_order_editor_cell_customer)?.setOnClickListener {
            // With no customer in the current state, or before the first render, the tap does
            // nothing.
            currentState?.customerData?.customer?.let { SwipeStatusToggler(this)(it) }
        }
        view.findViewById<View>(OrderEditorIds.fragment_order_editor_shipping_address_view)
            ?.setOnClickListener { actionDispatcher.onAction(CheckoutEvent.ShippingAddressClicked) }
        view.findViewById<View>(OrderEditorIds.view_order_editor_menu_remove_customer)
            ?.setOnClickListener { actionDispatcher.onAction(CheckoutEvent.CustomerRemoved) }
        // The shipping and payment sections: a user's edit of each field goes to the store as its event.
        view.findViewById<ExpandingView>(OrderEditorIds.fragment_order_editor_shipping_expanding_view)
            ?.onExpandedListener = OnFlagEnabledChanged(this)
        view.findViewById<ExpandingView>(OrderEditorIds.fragment_order_editor_payment_expanding_view)
            ?.onExpandedListener = OnFlagActivatedChanged(this)
        bindText(view, OrderEditorIds.fragment_order_editor_shipping_method_edit_text, PaymentMethodAction)
        bindText(view, OrderEditorIds.fragment_order_editor_payment_method_edit_text, CustomSurchargeNameAction)
        bindPrice(view, OrderEditorIds.fragment_order_editor_shipping_cost_one_line_view, PriceToShippingAction)
        bindPrice(view, OrderEditorIds.fragment_order_editor_handling_fee_one_line_view, PriceToHandlingAction)
        bindPrice(view, OrderEditorIds.fragment_order_editor_discount_one_line_view, PriceToDiscountAction)
        // bindPrice returns the view it bound, so the taxes field also gets a tap handler; if that
        // view is missing, it gets neither the handler nor the binding.
        bindPrice(view, OrderEditorIds.fragment_order_editor_taxes_one_line_view, PriceToTaxAction)
            ?.onClickListener = { actionDispatcher.onAction(CheckoutEvent.TaxesTapped) }
        view.findViewById<View>(OrderEditorIds.fragment_order_editor_tracking_number_one_line_view)
            ?.setOnClickListener { actionDispatcher.onAction(CheckoutEvent.TrackingNumberClicked) }
        view.findViewById<View>(OrderEditorIds.fragment_order_editor_billing_address_view)
            ?.setOnClickListener { actionDispatcher.onAction(CheckoutEvent.BillingAddressClicked) }
        val surcharges = SurchargeAdapter().apply {
            // The adapter starts empty, so the first showPayment diffs against an empty list and
            // every surcharge is inserted.
            mSurcharges = emptyList()
            onItemValueChanged = NamedPriceActionFunction(this@OrderEditorFragment)
            onEditorAction = EditorKeyActionReference(this@OrderEditorFragment)
        }
        surchargeAdapter = surcharges
        view.findViewById<RecyclerView>(OrderEditorIds.fragment_order_editor_custom_surcharges_recycler_view)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = surcharges
        }
        // The toolbar's save button, which shows in place of the footer while the keyboard is open.
        cardWidget?.setupNavigationMenu(MenuIds.menu_primary_button, IdResources.editor_toolbar_menu_item_primary_button)
        // The primary toolbar item starts hidden.
        cardWidget?.setNavigationMenuItemVisible(IdResources.editor_toolbar_menu_item_primary_button, false)
        cardWidget?.withNavigationMenuItem(IdResources.editor_toolbar_menu_item_primary_button, MenuItemClickBinder(this))
        view.findViewById<View>(OrderEditorIds.fragment_order_editor_create_save_button)?.setOnClickListener {
            // Before the first render currentState is null, so the button sends PlaceOrderClicked.
            val event = if (currentState?.hasOrderId == true) CheckoutEvent.SaveOrderClicked else CheckoutEvent.PlaceOrderClicked
            actionDispatcher.onAction(event)
        }
        // Asks for confirmation before the order is deleted.
        view.findViewById<View>(OrderEditorIds.fragment_order_editor_delete_order_button)
            ?.setOnClickListener(ProductDetailsActionsClickListener(this, 2))
        view.findViewById<View>(OrderEditorIds.fragment_order_editor_swipe_container_product)
            ?.setOnClickListener(ProductDetailsMultiClickListener(this, 2))
        view.findViewById<View>(OrderEditorIds.fragment_order_editor_pickup_date_one_line_view)
            ?.setOnClickListener(ProductDetailsDateClickListener(this, 2))
        view.findViewById<View>(OrderEditorIds.fragment_order_editor_pickup_time_one_line_view)
            ?.setOnClickListener(ProductDetailsTimeClickListener(this, 2))
    }

    /** The user's typing in the field [id] goes to the store as the event that [event] makes of its text. */
    private fun bindText(view: View, id: Int, event: (String) -> CheckoutEvent) {
        // A missing field gets no binding at all.
        val input = view.findViewById<EditText>(id) ?: return
        // One listener is built per field, and each text change passes it the field's full text.
        val listener = FocusedTextChangeListener(this, input, event)
        input.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) = listener(editable.toString())
        })
    }

    /** The user's amount in the field [id] goes to the store as the event that [event] makes of it. */
    private fun bindPrice(view: View, id: Int, event: (Double) -> CheckoutEvent): OneLinePriceInputView? =
        view.findViewById<OneLinePriceInputView>(id)?.also { it.onValueChanged = PriceInputActionLambda(this, it, event) }

    override fun onResume() {
        super.onResume()
        // The store hears each resume, not only the first one.
        actionDispatcher.onAction(CheckoutEvent.ViewResumed)
    }

    override fun onDestroyView() {
        // The listeners are removed first, so no render or message reaches views that are being
        // released below.
        store().removeStateListener(stateListener)
        store().removeMessageListener(messageListener)
        actionDispatcher.onAction(CheckoutEvent.ViewDestroyed)
        orderItemsAdapter = null
        surchargeAdapter = null
        // Clearing the remembered sections makes the next view draw both sections in full, since a
        // freshly created view has empty fields.
        shippingSection = null
        paymentSection = null
        cardWidget = null
        footerViewGroup = null
        customerInfoContainer = null
        super.onDestroyView()
    }

    private fun render(state: OrderEditorState) {
        // The state is kept even when there is no view, so click handlers read the latest state.
        currentState = state
        orderItemsAdapter?.submit(state.selectedOrderItems)
        val view = view ?: return
        // The button is enabled only when the state allows it and nothing is loading; either
        // condition alone turns it off.
        view.findViewById<View>(OrderEditorIds.fragment_order_editor_create_save_button)?.isEnabled =
            state.viewState.isCreateSaveButtonEnabled && !state.viewState.isLoading
        // The customer container and the add-customer button are never shown together; which one
        // shows depends on whether there is a customer.
        val hasCustomer = state.customerData?.customer != null
        customerInfoContainer?.visibility = if (hasCustomer) View.VISIBLE else View.GONE
        (view.findViewById<ViewGroup>(OrderEditorIds.fragment_order_editor_cell_customer)?.getChildAt(0) as? TextView)
            ?.text = state.customerData?.customer?.name
        view.findViewById<View>(OrderEditorIds.fragment_order_editor_add_customer_button)?.visibility =
            if (hasCustomer) View.GONE else View.VISIBLE
        // Existing orders show the delete button and its divider; new orders hide both.
        val deleteVisibility = if (state.hasOrderId) View.VISIBLE else View.GONE
        view.findViewById<View>(OrderEditorIds.fragment_order_editor_delete_order_button)?.visibility = deleteVisibility
        view.findViewById<View>(OrderEditorIds.fragment_order_editor_delete_order_divider)?.visibility = deleteVisibility
        view.findViewById<View>(OrderEditorIds.fragment_order_editor_taxes_one_line_view)?.visibility =
            if (state.viewState.isTaxInputVisible) View.VISIBLE else View.GONE
        expand(view, OrderEditorIds.fragment_order_editor_shipping_expanding_view, state.viewState.isShippingExpanded)
        expand(view, OrderEditorIds.fragment_order_editor_payment_expanding_view, state.viewState.isPaymentExpanded)
        // The section is compared with the last one drawn, and is redrawn only when they differ.
        // An edit that comes back from the store unchanged therefore leaves the fields untouched.
        val shipping = state.shippingData.run {
            ShippingSectionState(trackingNumber, shippingMethod, shippingCost, handlingFee, shippingAddress, state.hasSelectedItemsWithFlag)
        }
        if (shipping != shippingSection) showShipping(view, shipping)
        val payment = state.paymentData.run {
            PaymentSectionState(paymentMethod, taxes, discount, state.nonExcludedTotal, billingAddress, customSurcharges)
        }
        if (payment != paymentSection) showPayment(view, payment)
        // The buttons that place or save the order show its total.
        val label = getString(if (state.hasOrderId) R.string.order_editor_save else R.string.orders_create_order) +
            " · " + CurrencyFormatter.format2(state.orderTotal.total)
        view.findViewById<TextView>(OrderEditorIds.fragment_order_editor_create_save_button)?.text = label
        // The toolbar button gets the same label, together with the view state.
        cardWidget?.withNavigationMenuItem(IdResources.editor_toolbar_menu_item_primary_button, MenuItemLabelBinder(label, state.viewState))
    }

    private fun expand(view: View, id: Int, expanded: Boolean) {
        // The expanded flag is written only when it differs from what the view already shows.
        view.findViewById<ExpandingView>(id)?.takeIf { it.isExpanded != expanded }?.isExpanded = expanded
    }

    private fun showShipping(view: View, section: ShippingSectionState) {
        // The section is recorded before its fields are drawn, so the next render compares against
        // it.
        shippingSection = section
        view.findViewById<EditText>(OrderEditorIds.fragment_order_editor_shipping_method_edit_text)?.show(section.shippingMethod)
        view.findViewById<OneLinePriceInputView>(OrderEditorIds.fragment_order_editor_shipping_cost_one_line_view)?.show(section.shippingCost)
        view.findViewById<OneLinePriceInputView>(OrderEditorIds.fragment_order_editor_handling_fee_one_line_view)?.show(section.handlingFee)
        view.findViewById<OneLineView>(OrderEditorIds.fragment_order_editor_tracking_number_one_line_view)
            ?.setValueText(section.trackingNumber, null)
    }

    private fun showPayment(view: View, section: PaymentSectionState) {
        paymentSection = section
        view.findViewById<EditText>(OrderEditorIds.fragment_order_editor_payment_method_edit_text)?.show(section.paymentMethod)
        view.findViewById<OneLinePriceInputView>(OrderEditorIds.fragment_order_editor_taxes_one_line_view)?.show(section.taxes)
        view.findViewById<OneLinePriceInputView>(OrderEditorIds.fragment_order_editor_discount_one_line_view)?.let {
            it.maxValue = section.maxDiscountValue
            it.show(section.discount)
        }
        // The heading, the name and the formatted location are joined line by line, and null or
        // blank parts are dropped. With no name and no location, only the heading remains.
        view.findViewById<TextView>(OrderEditorIds.fragment_order_editor_billing_address_view)?.text =
            listOf(getString(R.string.order_billing_address), section.billingAddress.name, section.billingAddress.location?.formatAddress())
                .filterNot { it.isNullOrBlank() }.joinToString("\n")
        surchargeAdapter?.let { adapter ->
            val shown = adapter.mSurcharges
            adapter.mSurcharges = section.customSurcharges
            DiffUtil.calculateDiff(SurchargeAdapter.SurchargeDiffCallback(shown, section.customSurcharges)).dispatchUpdatesTo(adapter)
        }
    }

    /** Shows [text] unless the field already holds it (the user's own typing stays as it is). */
    private fun EditText.show(text: String) {
        // setText would reset the cursor and fire the field's text watcher again, so it runs only
        // when the text really differs.
        if (this.text.toString() != text) setText(text)
    }

    /** Shows [amount] unless the field already holds it. */
    private fun OneLinePriceInputView.show(amount: Double) {
        if (y6_2.d(value, amount)) value = amount
    }

    /**
     * The store is one shared instance, cast without a check to the editor's store type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun store(): MviStore<Any, OrderEditorState, Any> =
        CustomerModule.instance as MviStore<Any, OrderEditorState, Any>

    /** Holds the fragment for the pickup date and time pickers. */
    class Placeholder(@JvmField val `this$0`: OrderEditorFragment)

    /** The order's items; a tap on one hands it to [onItemClick]. */
    class OrderItemsAdapter(
        private val onItemClick: (Any?) -> Any,
    ) : RecyclerView.Adapter<OrderItemsAdapter.ItemHolder>() {

        // Starts empty and is replaced only through submit.
        private var items: List<OrderItem> = emptyList()

        class ItemHolder(val view: OrderProductItemView) : RecyclerView.ViewHolder(view)

        fun submit(newItems: List<OrderItem>) {
            // An equal list causes no redraw; any difference redraws every row.
            if (newItems == items) return
            items = newItems
            refresh()
        }

        /** Draws every item again. */
        fun refresh() = notifyDataSetChanged()

        override fun getItemCount(): Int = items.size

        // Each row is a full-width OrderProductItemView whose height wraps its content.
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
            // Every row except the last shows a bottom divider. With 3 items, positions 0 and 1
            // show it and position 2 hides it.
            holder.view.setBottomDividerVisibleElseGone(position < items.size - 1)
            // The listener captures the item bound at this moment, and the handler's return value
            // is ignored.
            holder.view.setOnClickListener { onItemClick(item) }
        }
    }

    private companion object {
        /**
         * The arguments key under which orderIdKey stores and reads the order id.
         */
        const val ORDER_ID_KEY = "order_id"
    }
}
