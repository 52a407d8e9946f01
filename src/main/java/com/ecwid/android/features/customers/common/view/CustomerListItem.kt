/*
 * A customer list row showing a trimmed name, a contact subtitle and an alphabetic section header.
 * The header shows only when the name's first letter differs from the previous row's. Callers pass
 * bind each customer with the one before it. setCustomer passes the same customer twice, so its
 * header is always hidden. Row clicks report the bound customer through onCustomerClick. The other
 * setters toggle the arrow, the selection state and the bottom divider.
 */
package com.ecwid.android.features.customers.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.di10.AppResources
import com.ecwid.android.general.base.views.HorizontalDivider
import app.contacts.Customer
import customerlist.CustomerListItemBinding
import java.util.Locale
import strings.StringResources
import app.views.ViewUtils

class CustomerListItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CustomerListItemBinding.inflate(LayoutInflater.from(context), this)

    private lateinit var rootLayout: LinearLayout
    private lateinit var nameView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var dividerContainer: FrameLayout
    private lateinit var sectionHeader: TextView
    private lateinit var forwardArrow: ImageView
    private lateinit var bottomDivider: HorizontalDivider

    @JvmField internal var customer: Customer? = null
    var onCustomerClick: ((Customer) -> Unit)? = null

    init {
        initViews()
    }

    private fun initViews() {
        rootLayout = binding.rootLayout
        nameView = binding.nameView
        subtitleView = binding.subtitleView
        dividerContainer = binding.dividerContainer
        sectionHeader = binding.sectionHeader
        bottomDivider = binding.bottomDivider
        forwardArrow = binding.forwardArrow

        // The customer is read only when a callback is set; with a callback set, a click before
        // any bind throws on the null customer.
        rootLayout.setOnClickListener { onCustomerClick?.invoke(customer!!) }
    }

    fun setCustomer(customer: Customer) {
        bind(customer, customer)
    }

    fun bind(customer: Customer, previousCustomer: Customer?) {
        this.customer = customer

        setCustomerName(customer.name)

        // if contacts is missing, we show billing name and if it is missing too, show default value
        val email = customer.getBillingName().let {
            when {
                // A null or blank email falls back to the billing name, e.g. email "" and billing
                // name "Ann Lee" gives "Ann Lee".
                customer.email.isNullOrBlank() -> it
                else -> customer.email
            }
        }.let {
            when {
                // If the chosen value is still null or blank, the subtitle shows the
                // empty-contacts string resource.
                it.isNullOrBlank() -> AppResources.appContext.getString(StringResources.empty_customer_contacts)
                else -> it
            }
        }
        subtitleView.text = email

        // An empty name gives "", and a null previous customer gives "" below. So a first row with
        // an empty name gets no header.
        val firstLetter = customer.name.take(1).uppercase(Locale.getDefault())
        val previousLetter = previousCustomer?.name?.take(1)?.uppercase(Locale.getDefault()).orEmpty()
        // "Bella" then "bob" both give "B", so the header is hidden; "carl" after "Bella" gives
        // "C", so the header shows.
        val newDividerString = when (firstLetter) {
            previousLetter -> null
            else -> firstLetter
        }

        setAlphabeticDivider(newDividerString)
    }

    fun setForwardNavigationVisibility(isVisible: Boolean) {
        ViewUtils.setVisible(forwardArrow, isVisible)
    }

    fun setListItemSelected(isSelected: Boolean) {
        rootLayout.isSelected = isSelected
    }

    fun setBottomDividerVisibility(isVisible: Boolean) {
        ViewUtils.setVisible(bottomDivider, isVisible)
    }

    private fun setCustomerName(name: String) {
        nameView.text = name.trim()
    }

    private fun setAlphabeticDivider(dividerText: String?) {
        // A null or blank header hides its container, but the text is still assigned.
        val isDividerRequired = !dividerText.isNullOrBlank()
        ViewUtils.setVisible(dividerContainer, isDividerRequired)
        sectionHeader.text = dividerText
    }

}
