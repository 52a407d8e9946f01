package orderdetails

/** A tap on the shipping address's map: opens the address (with directions for a delivery). */
typealias MapClickedCallback = app.order.details.ShippingAddressTapLambda
