package orderdetails

/** Long press on the shipping weight: copies the items' weight. */
typealias ShippingWeightLongClickListener = app.order.details.CopyDeliveryInfoLongClickListener
