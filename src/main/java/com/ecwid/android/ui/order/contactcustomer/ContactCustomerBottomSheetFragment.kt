/*
 * Shows a bottom sheet with call, email and message buttons for an order's customer, and hides
 * each button whose contact value is blank. createBinding checks the three buttons in turn, and
 * onBindingReady copies them into fields that the later callbacks use. The presenter is linked to
 * the fragment only between onStart and onStop, and onStart also gives it a state built from the
 * fragment arguments.
 */
package com.ecwid.android.ui.order.contactcustomer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.bindings.ContactCustomerBottomSheetBinding
import com.ecwid.android.ui.common.BottomSheetViewBindingFragment
import app.contact.CallCustomerClickListener
import app.contact.ContactCustomerPresenter
import app.contact.ContactCustomerState
import app.contact.OrderDetailsClickListener
import app.contact.SendEmailClickListener
import io.sentry.hints.o_2
import resources.LayoutIds
import app.di10.ViewIds
import app.views.ViewUtils

class ContactCustomerBottomSheetFragment :
    BottomSheetViewBindingFragment<ContactCustomerBottomSheetBinding>(true, false) {

    @JvmField
    val presenter = ContactCustomerPresenter()

    /**
     * Set in onBindingReady; reading any of these before it has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callButton: Button
    lateinit var emailButton: Button
    lateinit var messageButton: Button

    override fun onBindingReady(binding: ContactCustomerBottomSheetBinding) {
        callButton = binding.buttonCall
        emailButton = binding.buttonSendEmail
        messageButton = binding.buttonSendMessage
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ContactCustomerBottomSheetBinding {
        val view = inflater.inflate(LayoutIds.fragment_contact_customer_bottom_sheet, container, false)
        // Holds the id of the view that is checked last, so a missing one can be reported.
        var viewId = ViewIds.fragment_contact_customer_menu_button_call
        // Each button is checked only when the previous one was found, so viewId ends at the first
        // missing one; e.g. with no send-email button, the message names that id and the message
        // button is never checked.
        val buttonCall = o_2.a(viewId, view) as Button?
        if (buttonCall != null) {
            viewId = ViewIds.fragment_contact_customer_menu_button_send_email
            val buttonSendEmail = o_2.a(viewId, view) as Button?
            if (buttonSendEmail != null) {
                viewId = ViewIds.fragment_contact_customer_menu_button_send_message
                val buttonSendMessage = o_2.a(viewId, view) as Button?
                if (buttonSendMessage != null) {
                    // The root is cast to LinearLayout, so a layout with a different root type
                    // fails here with ClassCastException, not with the missing-view message.
                    return ContactCustomerBottomSheetBinding(
                        view as LinearLayout,
                        buttonCall,
                        buttonSendEmail,
                        buttonSendMessage,
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindingStateRestored(binding: ContactCustomerBottomSheetBinding) {
        callButton.setOnClickListener(CallCustomerClickListener(this))
        emailButton.setOnClickListener(SendEmailClickListener(this, 0))
        messageButton.setOnClickListener(OrderDetailsClickListener(this, 0))
    }

    override fun onBindingCreated(savedInstanceState: Bundle?, binding: ContactCustomerBottomSheetBinding) {
        // Nothing to set up here.
    }

    override fun onStart() {
        super.onStart()

        presenter.fragment = this

        // A missing key or a missing arguments bundle gives null, which the state keeps and which
        // hides the matching button below.
        val phoneNumber = arguments?.getString("customer_phone")
        val customerEmail = arguments?.getString("customer_email")
        val customerName = arguments?.getString("customer_name")
        val orderId = arguments?.getString("order_id")

        // The constructor takes email before phone, unlike the order of the reads above.
        presenter.state = ContactCustomerState(customerEmail, phoneNumber, customerName, orderId)

        // A button shows only for a non-null, non-blank value; e.g. a phone of " " hides both the
        // call and message buttons, because both depend on the phone number.
        ViewUtils.setVisible(callButton, phoneNumber.isNullOrBlank().not())
        ViewUtils.setVisible(emailButton, customerEmail.isNullOrBlank().not())
        ViewUtils.setVisible(messageButton, phoneNumber.isNullOrBlank().not())
    }

    override fun onStop() {
        // Cleared before super.onStop, so the presenter holds no fragment while it is stopped.
        presenter.fragment = null
        super.onStop()
    }

}
