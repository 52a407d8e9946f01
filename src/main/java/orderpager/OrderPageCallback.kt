package orderpager

/** The order details pager's toolbar title, under the name that the pager imports. */
typealias OrderPageCallback = orders.ToolbarTitleLambda
