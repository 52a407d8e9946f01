/*
 * Renders one product option as a section header above a list of choice rows, checking the rows
 * already chosen for an order item. bindOption rebuilds the rows from scratch: it creates an
 * OrderItemOptionSelectionView for each choice and wraps each row's callback so the outer
 * selectionCheckedListener learns which option and value changed. setSelectedOptionValue later
 * re-marks the rows by comparing each row's displayed name with a given value. The constructor's
 * init inflates the layout before looking up views.
 */
package com.ecwid.android.ui.order.orderitem.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ecwid.android.ViewIds
import com.ecwid.android.data.products.objects.ProductOption
import com.ecwid.android.data.products.objects.ProductOptionValue
import app.orders.mapping.OrderItemOption as SelectedProductOption
import com.ecwid.android.uikit.widgets.SectionHeaderWidget
import com.ionos.ecommerce.R

class OrderItemOptionView : FrameLayout {

    private lateinit var sectionHeaderWidget: SectionHeaderWidget
    private lateinit var optionSelectionsContainer: LinearLayout

    /**
     * Called with the bound option, the row's value and the new checked state. Row lambdas read
     * this field at event time, so it can be set before or after bindOption.
     */
    var selectionCheckedListener: ((option: ProductOption, optionValue: ProductOptionValue, isChecked: Boolean) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init(context)
    }


    private fun initViews() {
        sectionHeaderWidget = findViewById(ViewIds.view_order_item_option_section_header_widget)
        optionSelectionsContainer = findViewById(ViewIds.view_order_item_option_selections_linear_layout)
    }

    private fun formatTitle(option: ProductOption): String {
        // A required option shows the formatted resource string with its name as the argument; any
        // other option shows the bare name.
        return if (option.required) {
            String.format(resources.getString(R.string.order_item_required_option), option.name)
        } else {
            option.name
        }
    }


    private fun inflateLayout(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_order_item_option, this)
    }

    private fun init(context: Context) {
        inflateLayout(context)
        initViews()
    }

    fun bindOption(productOption: ProductOption, selectedOption: SelectedProductOption?) {
        // Clears rows from an earlier bind, so repeated calls do not stack duplicate rows.
        optionSelectionsContainer.removeAllViews()

        sectionHeaderWidget.setText(formatTitle(productOption))

        val selectedValues = selectedOption?.selections

        productOption.choices.forEachIndexed { index, optionValue ->
            val viewOptionText = OrderItemOptionSelectionView(context)
            // A choice counts as selected when any selection's value equals its text. With a null
            // selectedOption, every row starts unchecked.
            val selected = selectedValues?.find { it.value == optionValue.text } != null
            viewOptionText.setOptionValue(optionValue)
            // Runs before the row's callback is assigned, and the row detaches its own listener
            // anyway, so the initial state triggers no callback.
            viewOptionText.setOptionValueSelected(selected)
            if (index == 0) viewOptionText.hideDivider()
            viewOptionText.selectionCheckedListener = { isChecked ->
                selectionCheckedListener?.invoke(productOption, optionValue, isChecked)
            }
            optionSelectionsContainer.addView(viewOptionText)
        }
    }


    fun setSelectedOptionValue(selectedOptionValue: String) {
        // Checks each row whose name equals the value and unchecks all others, so two rows with
        // the same name would both be checked. Children that are not selection rows are skipped.
        // Names come from each row's text view, so the value must match optionValue.text.
        for (i in 0 until optionSelectionsContainer.childCount) {
            (optionSelectionsContainer.getChildAt(i) as? OrderItemOptionSelectionView)?.let { optionSelectionView ->
                optionSelectionView.setOptionValueSelected(selectedOptionValue == optionSelectionView.getName())
            }
        }
    }
}
