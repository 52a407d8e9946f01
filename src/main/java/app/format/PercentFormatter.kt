/*
 * Turns a number into a percent string. The no-argument constructor loads a pattern from app
 * resources and builds a DecimalFormat. apply formats the number first, then puts that text into
 * the pattern with String.format.
 */
package app.format

import android.view.View
import androidx.viewbinding.ViewBinding
import app.di10.AppResources
import app.resources.StringResources
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class PercentFormatter : Formatter<Number>, ViewBinding {

    private val formatter: Any
    private val pattern: Any

    override fun getRoot(): View = this.pattern as SectionWithLinearContentView

    constructor() {
        val pattern = AppResources.context.getString(StringResources.percent_pattern)
        val separators = DecimalFormatSymbols()
        separators.decimalSeparator = '.'
        // "#.##" keeps at most two fraction digits and drops trailing zeros, and the symbols force
        // '.' in every locale: 12.5 gives "12.5", 3.456 gives "3.46", 7.0 gives "7".
        val df = DecimalFormat("#.##", separators)

        this.formatter = df
        this.pattern = pattern
    }

    constructor(pattern: SectionWithLinearContentView, formatter: SectionWithLinearContentView){
        this.pattern = pattern
        this.formatter = formatter
    }

    override fun apply(number: Number): String =
        String.format(pattern as String, (formatter as DecimalFormat).format(number))
}
