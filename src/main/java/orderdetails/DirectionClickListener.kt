package orderdetails

/** The directions button: opens the delivery address on the map (kind 0). */
typealias DirectionClickListener = app.order.details.MapOrBlogClickListener
