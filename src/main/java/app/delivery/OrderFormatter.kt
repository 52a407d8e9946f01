/*
 * Turns order data into display text: status labels, customer contact fields, addresses, the
 * shipping line, weight, date and time ranges, and pickup hints. Payment and fulfillment statuses
 * are looked up in fixed resource maps, while Custom statuses go through getCustomStatusText,
 * which reads CustomStatusRepository. Date strings pass through parseDateToCalendar into calendars
 * in the app time zone, and day and year are then compared to choose between a single date and a
 * range built by joinRange. The lazily injected repository is the only held state; formatters and
 * resources are read from global registries on each call.
 */
package app.delivery

import app.contacts.Customer
import app.core2.NumberUtils
import app.core2.StringResIds
import app.date.DateValue
import app.di10.AppResources
import app.format.FormatterRegistry
import app.orders.mapping.OrderItem
import app.orders.model.ShippingOption
import app.statuses.CustomStatusRepository
import app.strings.StringResources
import app.timezone.TimeZoneHolder
import app.format3.WeightFormat
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.PersonInfo
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import com.google.android.gms.internal.measurement.y6_2
import org.koin.java.KoinJavaComponent as KoinInjection
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days

object OrderFormatter {
    /**
     * Resolved by Koin on the first .value access inside getCustomStatusText, so a
     * CustomStatusRepository definition must be available by then. Built-in statuses never touch
     * it.
     */
    private val repositoryLazy: Lazy<CustomStatusRepository> =
        KoinInjection.inject(CustomStatusRepository::class.java)

    /**
     * Maps built-in payment statuses to label resources. Any non-Custom status without an entry
     * makes getPaymentStatusText return null.
     */
    private val paymentStatusNames = mapOf(
        PaymentStatus.Paid to StringResources.payment_status_paid,
        PaymentStatus.Cancelled to StringResources.payment_status_cancelled,
        PaymentStatus.AwaitingPayment to StringResources.payment_status_awaiting_payment,
        PaymentStatus.Refunded to StringResources.payment_status_refunded,
        PaymentStatus.PartiallyRefunded to StringResources.payment_status_partially_refunded
    )

    /**
     * Label resources for built-in fulfillment statuses; a status without an entry yields null
     * from getFulfillmentStatusText.
     */
    private val fulfillmentStatusNames = mapOf(
        FulfillmentStatus.AwaitingProcessing to StringResources.fulfillment_status_awaiting_processing,
        FulfillmentStatus.Processing to StringResources.fulfillment_status_processing,
        FulfillmentStatus.ReadyForPickup to StringResources.fulfillment_status_ready_for_pickup,
        FulfillmentStatus.Shipped to StringResources.fulfillment_status_shipped,
        FulfillmentStatus.Delivered to StringResources.fulfillment_status_delivered,
        FulfillmentStatus.WillNotDeliver to StringResources.fulfillment_status_will_not_deliver,
        FulfillmentStatus.Returned to StringResources.fulfillment_status_returned,
        FulfillmentStatus.OutForDelivery to StringResources.fulfillment_status_out_for_delivery
    )

    /**
     * Last-resort labels keyed by the raw custom status id, used only when the repository gives no
     * non-blank translated or plain name. Any other id ends as null.
     */
    private val customStatusNames = mapOf(
        "CUSTOM_PAYMENT_STATUS_1" to StringResources.OrderStatus_Payment_CustomPaymentStatus_1,
        "CUSTOM_PAYMENT_STATUS_2" to StringResources.OrderStatus_Payment_CustomPaymentStatus_2,
        "CUSTOM_PAYMENT_STATUS_3" to StringResources.OrderStatus_Payment_CustomPaymentStatus_3,
        "CUSTOM_FULFILLMENT_STATUS_1" to StringResources.OrderStatus_Fulfillment_CustomFulfillmentStatus_1,
        "CUSTOM_FULFILLMENT_STATUS_2" to StringResources.OrderStatus_Fulfillment_CustomFulfillmentStatus_2,
        "CUSTOM_FULFILLMENT_STATUS_3" to StringResources.OrderStatus_Fulfillment_CustomFulfillmentStatus_3
    )

    /**
     * Description resources for the same built-in fulfillment statuses; Custom statuses have no
     * entry here.
     */
    internal val fulfillmentStatusDescriptions = mapOf(
        FulfillmentStatus.AwaitingProcessing to StringResources.fulfillment_status_awaiting_processing_description,
        FulfillmentStatus.Processing to StringResources.fulfillment_status_processing_description,
        FulfillmentStatus.ReadyForPickup to StringResources.fulfillment_status_ready_for_pickup_description,
        FulfillmentStatus.Shipped to StringResources.fulfillment_status_shipped_description,
        FulfillmentStatus.Delivered to StringResources.fulfillment_status_delivered_description,
        FulfillmentStatus.WillNotDeliver to StringResources.fulfillment_status_will_not_deliver_description,
        FulfillmentStatus.Returned to StringResources.fulfillment_status_returned_description,
        FulfillmentStatus.OutForDelivery to StringResources.fulfillment_status_out_for_delivery_description
    )

    /**
     * Description resources for built-in payment statuses, keyed like paymentStatusNames.
     */
    internal val paymentStatusDescriptions = mapOf(
        PaymentStatus.Paid to StringResources.payment_status_paid_description,
        PaymentStatus.Cancelled to StringResources.payment_status_cancelled_description,
        PaymentStatus.AwaitingPayment to StringResources.payment_status_awaiting_payment_description,
        PaymentStatus.Refunded to StringResources.payment_status_refunded_description,
        PaymentStatus.PartiallyRefunded to StringResources.payment_status_partially_refunded_description
    )


    /**
     * Puts a spaced en dash between the parts, so "A" and "B" give "A – B". A null part is
     * interpolated as the text "null".
     */
    private fun joinRange(startStr: String?, endStr: String?) =
        "$startStr – $endStr"

    // Prefers the translation for the app language, then the status' own name, then the built-in label.
    private fun getCustomStatusText(statusId: String): String? {
        val appLangString = AppResources.getString(StringResources.language)
        val appLocale = Locale.forLanguageTag(appLangString)
        // The translation is tried only when the app language setting matches the device default
        // language. For example, app "de" on an "en" device skips nameTranslated and falls back to
        // name.
        val localeMatches = appLocale.language == Locale.getDefault().language
        val customStatusInfo = repositoryLazy.value.find(statusId)
        var text: String? = null
        if (customStatusInfo != null && localeMatches) {
            text = customStatusInfo.nameTranslated?.entries
                ?.firstOrNull { (entryLanguage) ->
                    val entryLocale = Locale.forLanguageTag(entryLanguage.replace("_", "-"))
                    entryLocale.language == appLocale.language
                }?.value
        }
        // A blank translation is dropped here so that the repository's plain name can still be
        // used.
        text = text?.takeIf { it.isNotBlank() }
        text = text ?: customStatusInfo?.name?.takeIf { it.isNotBlank() }
        // If the id is unknown to both the repository and customStatusNames, the result is null.
        text = text ?: customStatusNames[statusId]?.let { AppResources.getString(it) }
        return text
    }

    fun getCustomerEmail(order: Order): String? {
        val defaultEmail = AppResources.getString(StringResIds.customer_default_email)
        // Sources are checked in order: order email, then billing, then shipping. Blank entries
        // are removed before the placeholder check.
        val res =listOfNotNull(
            order.email,
            order.billingPerson?.email,
            order.shippingPerson?.email
        ).filter { it.isNotBlank() }
        // Skips any address equal to the default placeholder email, ignoring case. Returns null if
        // every source is missing, blank or the placeholder.
        return res.firstOrNull { !it.equals(defaultEmail, ignoreCase = true) }
    }

    fun getCustomerName(order: Order, customer: Customer?): String? {
        // Takes the first non-blank name among billing, shipping and customer, in that order.
        val customerName = arrayOf(
            order.billingPerson?.name,
            order.shippingPerson?.name,
            customer?.name
        ).firstOrNull { !it.isNullOrBlank() } ?: ""
        // Only that first name is compared with the placeholder, and the comparison is
        // case-sensitive. If it matches, the result is null even when a later source holds a real
        // name.
        return if (AppResources.getString(StringResIds.customer_default_name) == customerName || customerName.isBlank()) {
            null
        } else {
            customerName
        }
    }

    fun getCustomerPhone(order: Order, customer: Customer?): String {
        // Uses the same source order as the name lookup, but returns an empty string instead of
        // null when nothing is found.
        val phoneVal = arrayOf(
            order.billingPerson?.phone,
            order.shippingPerson?.phone,
            customer?.primaryPhone()
        ).firstOrNull { !it.isNullOrBlank() } ?: ""
        return phoneVal
    }

    fun formatWeight(weight: Double?): String? {
        return (if (y6_2.e(NumberUtils.toDoubleOrZero(weight))) weight else null)?.let { weightLocal ->
            val valueString = "${FormatterRegistry.spacedAmountFormatter.amountFormatter.formatNumber(weightLocal)} ${WeightFormat.unitLabel}"
            AppResources.resources.resources.getString(
                StringResources.order_weight,
                valueString
            )
        }

    }

    internal fun getFulfillmentStatusText(status: FulfillmentStatus): String? {
        val text = when (status) {
            is FulfillmentStatus.Custom -> getCustomStatusText(status.statusId)
            else -> fulfillmentStatusNames[status]?.let { AppResources.getString(it) }
        }
        return text
    }

    fun getFullAddress(info: PersonInfo?): String {
        // Null or blank parts are dropped, so no empty ", ," segments appear. A null info gives
        // "".
        return listOf(
            info?.location?.street,
            info?.location?.city,
            info?.location?.getRegionDisplayName(),
            info?.location?.postalCode,
            info?.location?.getCountryName()
        ).filter { !it.isNullOrBlank() }
            .joinToString(", ")
    }

    fun countItems(items: List<OrderItem>): Int {
        // Each quantity is read through toLongOrZero and truncated to Int per item before being
        // added to the running Int total.
        return items.fold(0) { acc, it -> acc + NumberUtils.toLongOrZero(it.quantity).toInt() }
    }

    internal fun getPaymentStatusText(status: PaymentStatus): String? {
        val text = when (status) {
            is PaymentStatus.Custom -> getCustomStatusText(status.statusId)
            else -> paymentStatusNames[status]?.let { AppResources.getString(it) }
        }
        return text
    }


    fun formatLineDetails(
        shippingDetails: ShippingOption?,
        weight: Double?
    ): String? {
        // Returns null when there is no non-blank method name, even if a weight is given.
        val shippingMethod = shippingDetails?.shippingMethodName?.takeIf { it.isNotBlank() } ?: return null
        // The rate is appended only when y6_2.e returns true for it.
        val showPrice = y6_2.e(NumberUtils.toDoubleOrZero(shippingDetails.shippingRate))
        val description = shippingMethod.let { shippingMethodName ->
            if (showPrice) {
                val shippingPrice = shippingDetails.shippingRate
                val rateStr = FormatterRegistry.currencyFormatter.apply(shippingPrice)
                // Fills pattern_two_string_with_colon with the method name and the
                // currency-formatted rate.
                AppResources.getString(
                    StringResources.pattern_two_string_with_colon
                ).format(shippingMethodName, rateStr)
            } else {
                shippingMethodName
            }
        }
        // Puts the description and the weight on separate lines. The weight line is left out when
        // formatWeight gives null.
        return arrayOf(description, formatWeight(weight)).filter { !it.isNullOrBlank() }
            .joinToString("\n")

    }

    private fun parseDateToCalendar(dateString: String): Calendar? {
        // An unparseable string gives null. The calendar uses the app time zone, so later day
        // comparisons follow that zone.
        val date = DateValue.parse(dateString) ?: return null
        return Calendar.getInstance(TimeZoneHolder.Holder.INSTANCE.timeZoneProvider.timeZone).apply {
            time = date
        }
    }

    fun hasCustomerContact(order: Order, customer: Customer?) =
        listOfNotNull(getCustomerEmail(order), getCustomerPhone(order, customer)).any { it.isNotBlank() }


    fun formatDateRange(dateFrom: String?, dateTo: String?): String? {
        // A missing or unparseable start gives null. An unparseable or missing end is treated like no end.
        val calStart = dateFrom?.let(::parseDateToCalendar) ?: return null
        val calEnd = dateTo?.let(::parseDateToCalendar)

        val formatter = FormatterRegistry.orderDateFormatter

        var result = formatter.formatter.formatDateInAppZone(calStart.time)
        if (calEnd != null) {
            // DAY_OF_YEAR and YEAR are compared together, so day 120 of two different years still
            // forms a range. A match on both shows only the start date.
            val sameDay = calStart[Calendar.DAY_OF_YEAR] == calEnd[Calendar.DAY_OF_YEAR] &&
                    calStart[Calendar.YEAR] == calEnd[Calendar.YEAR]
            if (!sameDay) {
                val endText = formatter.formatter.formatDateInAppZone(calEnd.time)
                result = joinRange(result, endText)
            }

        }
        return result
    }

    fun formatDateTimeRange(dateFrom: String?, dateTo: String?): String? {
        val calStart = dateFrom?.let(::parseDateToCalendar) ?: return null
        val calEnd = dateTo?.let(::parseDateToCalendar)
        val orderDateFormatter = FormatterRegistry.orderDateFormatter
        // With no usable end, only the start is shown, as a full order date through
        // formatOrderDate.
        return if (calEnd == null) {
            orderDateFormatter.formatOrderDate(calStart.time)
        } else {
            val sameDay = calStart[Calendar.DAY_OF_YEAR] == calEnd[Calendar.DAY_OF_YEAR] &&
                    calStart[Calendar.YEAR] == calEnd[Calendar.YEAR]

            // For the same day, the date appears once, followed by a time range such as "09:00 –
            // 17:00".
            if (sameDay) {
                val datePart = orderDateFormatter.formatter.formatDateInAppZone(calStart.time)
                val startTime = orderDateFormatter.formatTime(calStart.time)
                val endTime = orderDateFormatter.formatTime(calEnd.time)
                "$datePart, ${joinRange(startTime, endTime)}"
            } else {
                // For different days, both ends are shown as full order dates joined by joinRange.
                val startText = orderDateFormatter.formatOrderDate(calStart.time)
                val endText = orderDateFormatter.formatOrderDate(calEnd.time)
                joinRange(startText, endText)
            }
        }
    }


    fun formatPickupHint(
        readyTime: Date?,
        now: Date,
        timeZone: TimeZone
    ): String? {
        if (readyTime == null) return null
        val zone = DateTimeZone.forTimeZone(timeZone)
        // Counts calendar days between the local dates in the given zone and ignores the time of
        // day. For example, now at 23:00 and ready at 01:00 the next day gives 1.
        val dayOfWeek = Days.daysBetween(
            DateTime(now, zone).toLocalDate(),
            DateTime(readyTime, zone).toLocalDate()
        ).days
        // Hints are only shown for pickups within the next two weeks.
        val patternKey: Int? = when (dayOfWeek) {
            // A negative count (a past pickup) or a count of 14 or more gives null. Counts from 7
            // to 13 use the next-week template.
            !in 0..<7 -> {
                if (7 <= dayOfWeek && dayOfWeek < 14) StringResources.order_pickup_hint_next_week_template else null
            }
            else -> StringResources.order_pickup_hint_template
        }
        return if (patternKey == null) {
            null
        } else {
            val orderDateFormatter = FormatterRegistry.orderDateFormatter
            // A count of 0 reads as today and 1 as tomorrow; any other count shows the weekday
            // name of readyTime.
            val dayName = when (dayOfWeek) {
                0 -> AppResources.getString(StringResources.order_pickup_hint_day_today)
                1 -> AppResources.getString(StringResources.order_pickup_hint_day_tomorrow)
                else -> orderDateFormatter.formatter.formatWeekday(readyTime)
            }
            val time = orderDateFormatter.formatTime(readyTime)
            // Fills the named placeholders week_day_name and order_pickup_time in the chosen
            // template.
            AppResources.getStringNamed(
                patternKey,
                "week_day_name" to dayName,
                "order_pickup_time" to time
            )
        }
    }
}
