package orderdetails

/** The result of the web page that buys a shipping label: the order details take it in. */
typealias WebViewResultCallback = app.order.details.ShippingLabelResultListener
