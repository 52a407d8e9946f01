/*
 * Adapts a fulfillment status to the chip interface; the title comes from the order formatter, or
 * is empty when that returns null.
 */
package orders.filter

import app.delivery.OrderFormatter
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus

data class FulfillmentStatusFilterChipItem(
        val fulfillmentStatus: FulfillmentStatus
) : FilterChipItem {

    override fun getTitle(): String {
        return OrderFormatter.getFulfillmentStatusText(fulfillmentStatus) ?: ""
    }

    override fun getRealmName(): String {
        return fulfillmentStatus.realmName()
    }
}
