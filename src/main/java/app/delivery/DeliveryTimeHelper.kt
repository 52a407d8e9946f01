/*
 * Builds an order's shipping-info field list in which the delivery interval start and end extra
 * fields are merged into one formatted TEXT field. The start, end and display-format fields are
 * looked up by fixed ids among the order's extra fields. The display-format field picks date-only
 * or date-and-time formatting, and both raw values go to OrderFormatter. If there is no start
 * field, or formatting returns null, the shipping-info list is returned unchanged.
 */
package app.delivery

import app.orders.model.OrderExtraField
import app.orders.model.OrderInfoSection
import com.ecwid.android.data.orders.objects.Order

internal object DeliveryTimeHelper {

    enum class DeliveryTimeFormat {
        DATE, DATE_AND_TIME
    }

    // Replaces the delivery interval start/end fields with a single formatted text field.
    fun shippingInfoFields(order: Order): List<OrderExtraField?> {
        val extraFields: List<OrderExtraField> = order.orderExtraFields
        // Start and end are found in extraFields but removed from this separate list, so removal
        // only has an effect where this list holds an equal element.
        val otherFields: List<OrderExtraField?> = order.getItemsByStatus(OrderInfoSection.SHIPPING_INFO)

        val startField: OrderExtraField = findIntervalStart(extraFields) ?: return otherFields
        val endField: OrderExtraField? = findIntervalEnd(extraFields)
        val displayFormat: DeliveryTimeFormat = findDisplayFormat(extraFields)
        val deliveryTimeValue: String = formatDeliveryTime(
            startField.value,
            endField?.value,
            displayFormat
        ) ?: return otherFields

        // The merged field keeps the start field's id, title, section and order value so it takes
        // that field's place.
        val deliveryTimeField: OrderExtraField = OrderExtraField(
            startField.id,
            startField.title,
            deliveryTimeValue,
            startField.section,
            "TEXT",
            startField.orderBy
        )

        return otherFields
            .toMutableList()
            .apply {
                remove(startField)
                remove(endField)
                // The merged field is appended last, not inserted where the start field was.
                add(deliveryTimeField)
            }
    }

    fun formatDeliveryTime(start: String?, end: String?, format: DeliveryTimeFormat): String? {
        return when (format) {
            DeliveryTimeFormat.DATE -> OrderFormatter.formatDateRange(start, end)
            DeliveryTimeFormat.DATE_AND_TIME -> OrderFormatter.formatDateTimeRange(start, end)
        }
    }

    fun findIntervalEnd(fields: List<OrderExtraField>): OrderExtraField? {
        return fields.firstOrNull {
            it.id == "ecwid_order_delivery_time_interval_end"
        }
    }

    fun findDisplayFormat(fields: List<OrderExtraField>): DeliveryTimeFormat {
        val dateFormatValue: String? = fields.firstOrNull {
            it.id == "ecwid_order_delivery_time_display_format"
        }?.value
        // Only the exact value "DATE" selects date-only formatting; a missing field or any other
        // value falls back to DATE_AND_TIME.
        return if (dateFormatValue == "DATE") {
            DeliveryTimeFormat.DATE
        } else {
            DeliveryTimeFormat.DATE_AND_TIME
        }
    }

    fun findIntervalStart(fields: List<OrderExtraField>): OrderExtraField? {
        return fields.firstOrNull {
            it.id == "ecwid_order_delivery_time_interval_start"
        }
    }
}
