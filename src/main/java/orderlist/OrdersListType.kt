package orderlist

/** Which orders list the order details pager swipes through, under the name that the pager imports. */
typealias OrdersListType = app.orders.list2.OrdersFilterType
