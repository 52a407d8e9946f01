package app.listeners

import com.ecwid.android.data.orders.objects.status.FulfillmentStatus

/** Told which fulfillment status a row of the status list was tapped for. */
typealias ItemClickListener = (FulfillmentStatus) -> Unit
