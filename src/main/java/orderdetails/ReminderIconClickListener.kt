package orderdetails

/** The reminder's icon: deletes the order's reminder (kind 0). */
typealias ReminderIconClickListener = app.order.details.ReminderDeleteClickListener
