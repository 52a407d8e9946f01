/*
 * Price field for Double values: input keeps only its digits, read as cents, output goes through
 * the product formatter, and validity is decided from the difference between the value and
 * maxValue.
 */
package com.ecwid.android.uikit.components

import android.content.Context
import android.util.AttributeSet
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget
import com.google.android.gms.internal.measurement.y6_2
import app.format.FormatterRegistry

class PriceInputEditText : NumberInputEditText<Double> {
    var maxValue = MAX_PRICE

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle)

    override fun formatValue(number: Double): String = FormatterRegistry.productFormatter.apply(number)

    /**
     * "12.34" keeps the digits 1234, which become 12.34; text with no digits gives null.
     */
    override fun parseValue(input: String) =
        input.filter(Char::isDigit).toDoubleOrNull()?.div(100.0)


    override fun isValidValue(number: Double): Boolean = (number - maxValue)
        .let { y6_2.c(it) || it < 0.0 }
    override fun getInitialValue(): Double = 0.0

    private companion object {
        val MAX_PRICE = DecimalEditTextWidget.DecimalType.PRICE.maxValue
    }
}
