package prices

import app.format.CurrencyFormatter
import app.format.FormatterRegistry

/** The app's currency formatter (FormatterRegistry's), under the name that the order rows call. */
object CurrencyFormat {
    @JvmStatic
    val formatter: CurrencyFormatter
        get() = FormatterRegistry.currencyFormatter
}
