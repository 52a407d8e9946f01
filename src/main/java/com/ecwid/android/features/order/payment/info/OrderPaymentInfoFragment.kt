/*
 * Shows an order's payment details in a card and routes user actions to an injected presenter.
 * createBinding inflates the layout and gathers its views into a binding, bindViews copies them
 * into lateinit fields, onStateRestored attaches click and long-click listeners, and setupContent
 * prepares the extra-fields list and creates the billing-address map. onStartLegacy registers this
 * fragment with the presenter and loads the order named by the "order_number" argument;
 * onStopLegacy and cleanUp unbind the presenter. Pause, resume, low-memory, stop and view-destroy
 * callbacks are forwarded to billingAddressView's map.
 */
package com.ecwid.android.features.order.payment.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.ui.widgets.OrderAddressView
import com.google.android.material.button.MaterialButton
import io.sentry.hints.o_2
import app.keyvalue.KeyValueAdapter
import org.koin.android.ext.android.inject
import app.orderpayment.listeners.ActionClickListener
import app.orderpayment.listeners.BillingInfoLongClickListener
import app.orderpayment.listeners.ExternalTransactionIdLongClickListener
import app.orderpayment.listeners.OrderLinkClickListener
import app.orderpayment.listeners.OrderPaymentInfoPresenter
import app.orderpayment.listeners.PaymentMethodLongClickListener
import app.orderpayment.listeners.ShowMessageRefD
import app.order.payment.PaymentInfoResourceIds
import app.order.payment.PaymentLayoutIds
import paymentinfobinding.OrderPaymentInfoBinding
import um0.c_2

class OrderPaymentInfoFragment :
    BaseViewBindingFragmentTemplate<OrderPaymentInfoBinding>() {

    /**
     * Resolved lazily through Koin on first access and then reused for the fragment's life; the
     * adapter's long-click handler and the billing map click reach it directly.
     */
    val viewModel: OrderPaymentInfoPresenter by inject()

    /**
     * The lateinit view fields are only assigned in bindViews, and reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var cardWidget: CardWidget

    lateinit var primarySection: SectionWithLinearContentView

    lateinit var billingInfoSection: SectionWithLinearContentView

    lateinit var paymentMethodView: OneLineView

    lateinit var transactionDetailsButton: MaterialButton

    lateinit var externalTransactionIdView: OneLineView

    lateinit var billingAddressView: OrderAddressView

    lateinit var refundButton: MaterialButton

    lateinit var extraFieldsView: RecyclerView

    /**
     * Created with the fragment, not with the view: setupContent attaches it to extraFieldsView
     * and onStateRestored sets its long-click handler.
     */
    internal val adapter = KeyValueAdapter()

    /**
     * Lookups run in a fixed order and stop at the first null. If the billing address is found but
     * the extra-fields list is not, id still holds the extra-fields ID and the exception names
     * that resource. A binding is returned only when all eight child lookups succeed.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): OrderPaymentInfoBinding {
        val view = inflater.inflate(PaymentLayoutIds.fragment_order_payment_info, parent, false)
        // Each lookup updates the ID first, so a failure reports the view that is missing
        var id = PaymentInfoResourceIds.fragment_order_payment_info_button_refund
        val refund = o_2.a(id, view) as MaterialButton?
        if (refund != null) {
            id = PaymentInfoResourceIds.fragment_order_payment_info_button_widget_transaction_details
            val transactionDetails = o_2.a(id, view) as MaterialButton?
            if (transactionDetails != null) {
                // The inflated root is used as the card and is passed to the binding twice, as its
                // first and fourth arguments.
                val card = view as CardWidget
                id = PaymentInfoResourceIds.fragment_order_payment_info_cell_billing_address
                val billingAddress = o_2.a(id, view) as OrderAddressView?
                if (billingAddress != null) {
                    id = PaymentInfoResourceIds.fragment_order_payment_info_cell_billing_extra_fields
                    val extraFields = o_2.a(id, view) as RecyclerView?
                    if (extraFields != null) {
                        id = PaymentInfoResourceIds.fragment_order_payment_info_cell_external_transaction_id
                        val externalTransactionId = o_2.a(id, view) as OneLineView?
                        if (externalTransactionId != null) {
                            id = PaymentInfoResourceIds.fragment_order_payment_info_cell_payment_method_name
                            val paymentMethod = o_2.a(id, view) as OneLineView?
                            if (paymentMethod != null) {
                                id = PaymentInfoResourceIds.fragment_order_payment_info_section_billing_info
                                val billingInfo = o_2.a(id, view) as SectionWithLinearContentView?
                                if (billingInfo != null) {
                                    id = PaymentInfoResourceIds.fragment_order_payment_info_section_primary
                                    val primary = o_2.a(id, view) as SectionWithLinearContentView?
                                    if (primary != null) {
                                        return OrderPaymentInfoBinding(
                                            card, refund, transactionDetails, card, billingAddress, extraFields,
                                            externalTransactionId, paymentMethod, billingInfo, primary
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the numeric id into a readable
        // name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Starts the map first, then registers this fragment with the presenter, then loads the order.
     * requireArguments throws if the fragment has no arguments. A missing "order_number" falls
     * back to an empty string, and that empty string is still used as the order ID.
     */
    override fun onStartLegacy() {
        billingAddressView.startMap()

        viewModel.apply {
            paymentInfoFragment = this@OrderPaymentInfoFragment

            c_2.b().j(this)
            requireArguments().getString("order_number", "").also { orderId ->
                val waitingForRefund = state.waitingForRefund
                viewModel.state = state.copy(orderId = orderId)

                ordersSource.apply {
                    if (waitingForRefund) {
                        syncOrderDetails2(orderId)
                    } else {
                        loadOrderDetails(orderId)
                    }
                }
            }
        }

    }

    /**
     * Undoes onStartLegacy: the presenter is unbound and then the map started there is stopped.
     */
    override fun onStopLegacy() {
        viewModel.unbind()
        billingAddressView.stopMap()
    }

    /**
     * Any callback that reads the view fields needs this to have run first.
     */
    override fun bindViews(binding: OrderPaymentInfoBinding) {
        cardWidget = binding.cardWidget
        primarySection = binding.primarySection
        billingInfoSection = binding.billingInfoSection
        externalTransactionIdView = binding.externalTransactionIdView
        transactionDetailsButton = binding.transactionDetailsButton
        paymentMethodView = binding.paymentMethodView
        billingAddressView = binding.billingAddressView
        refundButton = binding.refundButton
        extraFieldsView = binding.extraFieldsView
    }

    /**
     * Most listeners receive the fragment itself. The exceptions are the adapter's long-click
     * handler, which gets the presenter, and the map click, which is a reference to the
     * presenter's onBillingMapClick.
     */
    override fun onStateRestored(binding: OrderPaymentInfoBinding) {
        cardWidget.setOnBackClickListener(::onBackPressed)
        billingAddressView.apply {
            onMapClicked = viewModel::onBillingMapClick
        }
        refundButton.setOnClickListener(ActionClickListener(this, 0))
        transactionDetailsButton.setOnClickListener(OrderLinkClickListener(this))
        paymentMethodView.setOnLongClickListener(PaymentMethodLongClickListener(this))
        externalTransactionIdView.setOnLongClickListener(ExternalTransactionIdLongClickListener(this))
        billingAddressView.setOnLongClickListener(BillingInfoLongClickListener(this))
        adapter.apply {
            _onItemLongClick = ShowMessageRefD(viewModel)
        }

    }

    override fun setupContent(savedInstanceState: Bundle?, binding: OrderPaymentInfoBinding) {
        extraFieldsView.apply {
            layoutManager = LinearLayoutManager(this@OrderPaymentInfoFragment.context, RecyclerView.VERTICAL, false)
            // The qualifier is needed because inside apply an unqualified adapter would mean the
            // RecyclerView's own property.
            adapter = this@OrderPaymentInfoFragment.adapter
        }
        // An empty Bundle is used when there is no saved state, so createMap never receives null.
        billingAddressView.createMap(savedInstanceState ?: Bundle())
    }

    override fun onDestroyView() {
        // Map teardown runs before the superclass call, and onPause likewise pauses the map first.
        // onResume and onLowMemory call the superclass before the map.
        billingAddressView.destroyMap()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        billingAddressView.notifyLowMemory()
    }

    override fun onPause() {
        billingAddressView.pauseMap()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        billingAddressView.resumeMap()
    }

    override fun cleanUp() {
        // The presenter holds no scope of its own: it is unbound, so nothing reaches this view.
        viewModel.unbind()
    }

}
