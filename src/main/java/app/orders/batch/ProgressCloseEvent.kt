package app.orders.batch

/** The merchant closed the dialog while the action ran. */
object ProgressCloseEvent : ProgressEvent2()
