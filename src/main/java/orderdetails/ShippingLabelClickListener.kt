package orderdetails

/** The shipping label button: opens the order's shipping label (kind 0). */
typealias ShippingLabelClickListener = app.order.details.FragmentClickListener
