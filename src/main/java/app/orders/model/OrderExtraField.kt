/*
 * Holds one extra order field and turns its stored value into display text: "_msg_" placeholders
 * become localized strings, date-time values are parsed and formatted, and any other value is
 * shown as stored.
 */
package app.orders.model

import android.content.Context
import android.content.res.Resources
import app.date.DateValue
import app.di10.DomainFeature
import app.format.FormatterRegistry

/**
 * Represents a single order extra field with its display and metadata
 */
data class OrderExtraField(
    val id: String,
    val title: String,
    val value: String,
    val section: OrderInfoSection,
    val customerInputType: String?,
    val orderBy: Long?,
) {
    /**
     * A null customerInputType gives false; case is ignored, so "datetime" also matches.
     */
    val isDateTime = customerInputType.equals("DATETIME", ignoreCase = true)

    fun getDisplayValue(context: Context): String {
        val raw = value

        val resolvedValue = when {
            raw.contains("_msg_") -> resolveMessage(context, raw)
            isDateTime -> DateValue.parse(raw)
                ?.let {
                    DomainFeature.INSTANCE
                    FormatterRegistry.orderDateFormatter.formatOrderDateTime(it)
                }
            else -> return raw
        }

        // A failed resource lookup or an unparseable date falls back to the raw value.
        return resolvedValue ?: raw
    }

    companion object {

        val hiddenFieldIds = setOf("ecwid_order_pickup_time", "tips")

        /**
         * Resolves internal message IDs to localized strings.
         */
        internal fun resolveMessage(context: Context, value: String): String? =
            try {
                // The text after "_msg_" with dots turned into underscores names a string
                // resource, so "x_msg_order.note" looks up "order_note"; an unknown name yields id
                // 0, which getString rejects.
                context.getString(
                    context.resources.getIdentifier(
                        value.substringAfter("_msg_").replace(".", "_"),
                        "string",
                        context.packageName
                    )
                )
            } catch (_: Resources.NotFoundException) {
                null
            }
    }
}
