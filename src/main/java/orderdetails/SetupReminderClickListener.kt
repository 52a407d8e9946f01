package orderdetails

/** The set-up-reminder button: opens the reminder choices (kind 0). */
typealias SetupReminderClickListener = app.order.details.ReminderOrScannerClickListener
