/*
 * Weight field for Double values that parses input the same way as prices, shows it with the
 * spaced amount formatter, and accepts any value up to and including maxValue.
 */
package com.ecwid.android.uikit.components

import android.content.Context
import android.util.AttributeSet
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget
import app.format.FormatterRegistry

class WeightInputEditText : NumberInputEditText<Double> {
    var maxValue = MAX_WEIGHT
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle)

    override fun formatValue(number: Double): String =
        FormatterRegistry.spacedAmountFormatter.amountFormatter.formatNumber(number)

    /**
     * Typing 5 after "1.00" leaves the digits 1005, so the value becomes 10.05; text with no
     * digits gives null.
     */
    override fun parseValue(input: String) =
        input.filter(Char::isDigit).toDoubleOrNull()?.div(100.0)

    override fun isValidValue(number: Double): Boolean = number <= maxValue
    override fun getInitialValue(): Double = 0.0

    private companion object {
        val MAX_WEIGHT = DecimalEditTextWidget.DecimalType.WEIGHT.maxValue
    }
}
