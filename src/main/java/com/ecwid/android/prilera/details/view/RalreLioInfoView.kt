/*
 * Compound view that inflates the abandoned-cart info layout into itself and binds its text fields
 * and buttons. The init block looks up every child through requireChild, failing at construction
 * when one is missing. It also attaches long-click handlers that receive this view, and reads the
 * item-selection delay from resources. Callers then fill the fields with the text setters and
 * attach click handlers with the listener setters, any time after construction.
 */
package com.ecwid.android.prilera.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.cardwidget.LongClickListener
import app.cartactions.CopyTextOnLongClick
import app.cartactions.CustomerCommentLongClickListener
import app.cartactions.CustomerEmailLongClickListener
import app.cartactions.CustomerNameLongClickListener
import app.cartactions.CustomerPhoneLongClickListener
import app.di10.LayoutIds
import app.di10.ViewIds
import app.resources.IntegerRes
import app.ui.text.ViewTextUtils
import com.ecwid.android.uikit.widgets.TextViewSectionWidget
import com.google.android.material.button.MaterialButton
import io.sentry.hints.o_2

/**
 * attrs has no default, so the generated overloads always need it; defStyleRes is fixed at 0.
 */
class RalreLioInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr, 0) {

    /**
     * Public hooks that start as null until a caller assigns one.
     */
    @JvmField
    var dateLongClick: LongClickListener? = null

    @JvmField
    var customerNameLongClick: LongClickListener? = null
    @JvmField
    var customerEmailLongClick: LongClickListener? = null
    @JvmField
    var customerPhoneLongClick: LongClickListener? = null

    @JvmField
    var customerCommentLongClick: LongClickListener? = null

    @JvmField
    val date: TextView
    @JvmField
    val customerName: TextViewSectionWidget
    @JvmField
    val customerEmail: TextView
    @JvmField
    val customerPhone: TextView
    @JvmField
    val customerComment: TextViewSectionWidget
    @JvmField
    val placeOrderButton: MaterialButton
    @JvmField
    val viewOrderButton: MaterialButton
    /**
     * Private, unlike the other buttons, so setOnDeleteListener is the only way to attach a
     * handler.
     */
    private val deleteOrderButton: MaterialButton

    /**
     * Each listener setter replaces whatever click listener the target view had before.
     */
    fun setOnPlaceListener(clickListener: OnClickListener) {
        placeOrderButton.setOnClickListener(clickListener)
    }

    fun setOnViewListener(clickListener: OnClickListener) {
        viewOrderButton.setOnClickListener(clickListener)
    }

    fun setOnDeleteListener(clickListener: OnClickListener) {
        deleteOrderButton.setOnClickListener(clickListener)
    }

    fun setOnCustomerMailClickListener(clickListener: OnClickListener) {
        customerEmail.setOnClickListener(clickListener)
    }

    fun setOnCustomerPhoneClickListener(clickListener: OnClickListener) {
        customerPhone.setOnClickListener(clickListener)
    }

    @JvmField
    val selectItemDelay: Int

    init {
        // Inflated with attachToRoot false and then added, so the layout's root sits as one child
        // inside this LinearLayout.
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.v_abandoned_cart_info, this, false)
        addView(view)

        // Finds a required child of the inflated layout, failing when the layout lacks it
        fun <T : View> requireChild(id: Int): T {
            val found: View? = o_2.a(id, view)
            // The cast is unchecked because T is erased, so a child of the wrong type is not
            // caught here. It fails with ClassCastException where the result is assigned to a
            // typed field.
            @Suppress("UNCHECKED_CAST")
            return found as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
        }

        // Every view field is a val assigned only here, so all lookups must finish before the
        // listeners below are attached to them.
        customerComment = requireChild(ViewIds.view_abandoned_cart_info_customer_comment)
        customerEmail = requireChild(ViewIds.view_abandoned_cart_info_customer_email)
        customerName = requireChild(ViewIds.view_abandoned_cart_info_customer_name)
        customerPhone = requireChild(ViewIds.view_abandoned_cart_info_customer_phone)
        date = requireChild(ViewIds.view_abandoned_cart_info_date)
        deleteOrderButton =
            requireChild(ViewIds.view_abandoned_cart_info_delete_order_button)
        placeOrderButton = requireChild(ViewIds.view_abandoned_cart_info_place_order_button)
        viewOrderButton = requireChild(ViewIds.view_abandoned_cart_info_view_order_button)

        // Read once at construction; a later resource or configuration change does not update it.
        selectItemDelay =
            context.resources.getInteger(IntegerRes.select_item_delay)

        // The date uses the general text-copying handler, while each customer field has its own
        // handler type.
        date.setOnLongClickListener(CopyTextOnLongClick(this))
        customerEmail.setOnLongClickListener(CustomerEmailLongClickListener(this))
        customerComment.setOnLongClickListener(CustomerCommentLongClickListener(this))
        customerName.setOnLongClickListener(CustomerNameLongClickListener(this))
        customerPhone.setOnLongClickListener(CustomerPhoneLongClickListener(this))
    }

    fun setCustomer(text: String?) {
        // Name and comment are section widgets, so they go through setSectionText, while email and
        // phone use plain setText.
        ViewTextUtils.setSectionText(customerName, text)
    }

    fun setCustomerComment(text: String?) {
        ViewTextUtils.setSectionText(customerComment, text)
    }

    fun setCustomerEmail(text: String?) {
        ViewTextUtils.setText(customerEmail, text)
    }

    fun setCustomerPhoneNumber(text: String?) {
        ViewTextUtils.setText(customerPhone, text)
    }

    fun setDate(text: String?) {
        // Set directly without ViewTextUtils; a null text leaves the TextView empty.
        date.text = text
    }
}
