package formatters

import app.format.CurrencyFormatter
import app.format.FormatterRegistry
import app.format.OrderDateFormatter
import java.util.Date

/** The store's formats that the order details show: dates, amounts and weights. */
object Formatters {

    /** Order dates, and the time of day alone. */
    val date: DateFormats = DateFormats

    /** Amounts in the store's currency. */
    val price: CurrencyFormatter
        get() = FormatterRegistry.currencyFormatter

    /** Weights in the store's number format. */
    val weight: WeightFormats = WeightFormats

    object DateFormats {
        private val orderDates: OrderDateFormatter
            get() = FormatterRegistry.orderDateFormatter

        fun format(date: Date): String = orderDates.formatOrderDateTime(date)

        val timeFormatter: TimeFormat = TimeFormat

        object TimeFormat {
            fun format(date: Date?): String = date?.let { orderDates.formatTime(it) }.orEmpty()
        }
    }

    object WeightFormats {
        val numberFormatter: NumberFormat = NumberFormat

        object NumberFormat {
            fun format(value: Number?): String = value?.let { FormatterRegistry.productFormatter.apply(it) }.orEmpty()
        }
    }
}
