package app.orders.fulfillment

import common.ValueHolder
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus

/**
 * ValueHolder specialised to FulfillmentStatus values.
 */
internal class FulfillmentStatusHolder : ValueHolder<FulfillmentStatus>()
