/*
 * An edit widget for numbers with two fixed decimal places, such as prices, weights, percents and
 * dimensions. Both constructors read decimalType from XML and then build a DecimalFormat. PRICE
 * takes its separators from the account's currency format, and every other type takes them from
 * the weight format. In the layout editor a preview format is used instead. parseValue,
 * formatValue, isValid and isWithinMax fill in the NumberEditTextWidget hooks: the typed text is
 * read as hundredths, and the upper bound comes from decimalType.
 */
package com.ecwid.android.uikit.widgets.editwidgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.internal.measurement.y6_2
import app.format.FormatUtils
import app.profile3.AccountSettingsManager
import preview.PreviewNumberFormat
import app.resources.LayoutResources
import app.resources.StyleableResources
import java.text.DecimalFormat

/**
 * Simple edit widget which formats the text and converts the given number to a decimal number
 */

class DecimalEditTextWidget : NumberEditTextWidget<Double> {

    /**
     * Set from the XML attribute during construction. It picks the separator source and the upper
     * bound. Changing it later affects only isWithinMax, because the format is already built by
     * then.
     */
    var decimalType = DecimalType.UNDEFINED
    /**
     * Built once in applyAttributes, which both constructors call. parseValue reads its symbols,
     * so parsing and formatting use the same separators.
     */
    private lateinit var decimalFormat: DecimalFormat

    /**
     * maxValue is an inclusive upper bound that isWithinMax checks against.
     */
    enum class DecimalType(val maxValue: Double) {
        PERCENT(100.0),
        WEIGHT(99999.99),
        PRICE(1_000_000_000.0),
        DIMENSION(99999.99),
        UNDEFINED(1_000_000_000.0),

    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        applyAttributes(context, attrs, defStyle)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {

        val typedArray =
            context.obtainStyledAttributes(attrs, StyleableResources.DecimalEditTextWidget, defStyle, 0)
        // The attribute's integer is used as an ordinal into values(). When the attribute is
        // absent it falls back to UNDEFINED.
        decimalType = DecimalType.values()[
                typedArray.getInt(
                    StyleableResources.DecimalEditTextWidget_decimalType,
                    DecimalType.UNDEFINED.ordinal
                )
        ]
        decimalFormat = DecimalFormat().apply {
            decimalFormatSymbols = FormatUtils.createDecimalSymbols(
                if (isInEditMode) {
                    PreviewNumberFormat()
                } else {
                    val formatSettings = AccountSettingsManager.currentSettings
                        when (decimalType) {
                            DecimalType.PRICE -> formatSettings.formatsAndUnits.currencyFormat
                            else -> formatSettings.formatsAndUnits.weightFormat
                        }
                }
            )
            // These settings give every formatted value a separator and exactly two fraction
            // digits, so 5.0 shows as 5.00 and 12.345 is rounded to two places.
            isDecimalSeparatorAlwaysShown = true
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }
        typedArray.recycle()
    }

    // Separators are stripped, so the remaining digits are read as hundredths
    override fun parseValue(text: String): Double? {
        // A round trip with ',' and '.' as separators: 1234.5 formats as "1,234.50", stripping
        // gives "123450", and dividing by 100 gives 1234.5. An empty or non-numeric result gives
        // null.
        val symbols = decimalFormat.decimalFormatSymbols
        return text
            .replace(symbols.decimalSeparator.toString(), "")
            .replace(symbols.groupingSeparator.toString(), "")
            .toDoubleOrNull()
            ?.div(100)
    }

    /**
     * A null value is shown as zero with two decimals.
     */
    override fun formatValue(value: Double?) = decimalFormat.format(value ?: 0.0)

    override fun isValid(value: Double?) = y6_2.c(value)

    override val layoutRes: Int
        get() = LayoutResources.v_decimal_edit_text_widget
    /**
     * A null value passes. For PERCENT, 100.0 passes and 100.01 fails.
     */
    override fun isWithinMax(value: Double?) = value == null || value <= decimalType.maxValue


}
