package app.orders.fulfillment

import app.core.ItemHolder
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus

/**
 * ItemHolder specialised to FulfillmentStatus values.
 */
internal class FulfillmentStatusHolder : ItemHolder<FulfillmentStatus>()
