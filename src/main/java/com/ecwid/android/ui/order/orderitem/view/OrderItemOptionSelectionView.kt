/*
 * A single selectable row for one option value. It inflates its layout into itself, shows the
 * value's name and an optional price modifier, and forwards check box changes to
 * selectionCheckedListener. Construction inflates, looks up views and wires the listener in that
 * order, because the lookups need the inflated layout. setOptionValueSelected removes the check
 * box listener and puts it back, so that only changes made after that reach the callback.
 */
package com.ecwid.android.ui.order.orderitem.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.ecwid.android.ViewIds
import com.ecwid.android.component.checkbox.CheckBox
import com.ecwid.android.data.products.objects.ProductOptionValue
import com.ecwid.android.general.base.views.HorizontalDivider
import com.ecwid.android.common.view.hide
import app.product.PriceModifierFormatter
import com.ionos.ecommerce.R

class OrderItemOptionSelectionView(context: Context) : FrameLayout(context) {

    private lateinit var checkBox: CheckBox
    private lateinit var nameTextView: TextView
    private lateinit var priceModifierTextView: TextView
    private lateinit var horizontalDivider: HorizontalDivider

    /**
     * Receives the new checked state; while null, changes are dropped. The lambda from
     * setupCheckListener reads this field on each event, so it may be assigned after construction.
     */
    var selectionCheckedListener: ((Boolean) -> Unit)? = null

    init {
        init(context)
    }

    private fun inflateLayout(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_order_item_option_selection, this)
    }

    private fun initViews() {
        // These lookups find the views only after inflateLayout has added the layout to this view,
        // which is why init calls it first.
        checkBox = findViewById(ViewIds.view_order_item_option_selection_check_box)
        nameTextView = findViewById(ViewIds.view_order_item_option_selection_edit_text_widget_name)
        priceModifierTextView = findViewById(ViewIds.view_order_item_option_selection_edit_text_widget_price_modifier)
        horizontalDivider = findViewById(ViewIds.view_order_item_option_selection_horizontal_divider)
    }

    private fun setupCheckListener() {
        checkBox.setOnCheckedChangeListener { _, isChecked -> selectionCheckedListener?.invoke(isChecked) }
    }

    private fun init(context: Context) {
        inflateLayout(context)
        initViews()
        setupCheckListener()
    }

    fun hideDivider() {
        horizontalDivider.hide()
    }

    fun getName(): String {
        return nameTextView.text.toString()
    }

    fun setOptionValue(optionValue: ProductOptionValue) {
        nameTextView.text = optionValue.text
        // Only a nonzero modifier is formatted, together with its type; at 0.0 the price view
        // keeps whatever text its layout gives it.
        if (optionValue.priceModifier != 0.0) {
            priceModifierTextView.text = PriceModifierFormatter.formatPriceModifier(optionValue.priceModifier, optionValue.priceModifierType)
        }
    }

    fun setOptionValueSelected(optionSelected: Boolean) {
        // Detach the listener so the programmatic change is not reported as a user selection
        checkBox.setOnCheckedChangeListener(null)
        checkBox.setCheckedImmediately(optionSelected)
        // Reattaches the forwarding listener, so later taps are reported again.
        setupCheckListener()
    }
}
