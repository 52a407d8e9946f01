package orderdetails

/** The "notifications are off" alert's settings button: opens the app's notification settings. */
typealias CustomerGroupClickListener = app.order.details.OrderDialogClickListener
