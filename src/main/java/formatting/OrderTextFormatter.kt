/*
 * Supplies the order details' texts. Every function except formatRelative passes its arguments
 * unchanged to OrderFormatter and returns its result. formatRelative works out a day label itself
 * with Joda-Time and the app's string resources. The customer parameters are nullable, and
 * OrderFormatter decides what a null customer gives.
 */
package formatting

import app.contacts.Customer
import app.di10.AppResources
import app.delivery.OrderFormatter
import app.orders.mapping.OrderItem
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import hg.StringResources
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import java.util.Date
import java.util.TimeZone

/** The texts that the order details show for an order: item count, customer contacts and statuses. */
object OrderTextFormatter {

    fun countItems(items: List<OrderItem>): Int = OrderFormatter.countItems(items)

    fun customerName(order: Order, customer: Customer?): String? = OrderFormatter.getCustomerName(order, customer)

    /**
     * Unlike the name and the email, the phone is declared as a non-null String.
     */
    fun customerPhone(order: Order, customer: Customer?): String = OrderFormatter.getCustomerPhone(order, customer)

    fun customerEmail(order: Order): String? = OrderFormatter.getCustomerEmail(order)

    fun hasCustomerContact(order: Order, customer: Customer?): Boolean = OrderFormatter.hasCustomerContact(order, customer)

    /** "Today", "Yesterday", "2 days ago" or "3 days ago" for [date] seen from [now] in [timeZone]; null for other days. */
    fun formatRelative(date: Date?, now: Date, timeZone: TimeZone): String? {
        date ?: return null
        val zone = DateTimeZone.forTimeZone(timeZone)
        // Counts calendar days, not 24-hour spans, because both instants are first cut to local
        // dates in zone. For example, 23:50 on the previous day seen at 00:10 gives 1, which is
        // Yesterday. A date later than now gives a negative count.
        val days = Days.daysBetween(DateTime(date, zone).toLocalDate(), DateTime(now, zone).toLocalDate()).days
        // Negative counts and counts above 3 reach else and return null, just as a null date does
        // above.
        val label = when (days) {
            0 -> StringResources.days_interval_today
            1 -> StringResources.days_interval_yesterday
            2 -> StringResources.days_interval_2_days_ago
            3 -> StringResources.days_interval_3_days_ago
            else -> return null
        }
        // The label is resolved through the application context's resources.
        return AppResources.context.getString(label)
    }

    fun paymentStatusText(status: PaymentStatus): String? = OrderFormatter.getPaymentStatusText(status)

    fun fulfillmentStatusText(status: FulfillmentStatus): String? = OrderFormatter.getFulfillmentStatusText(status)
}
