package orderdetails

/** The add-private-note button: opens the private note editor. */
typealias AddPrivateNoteClickListener = app.order.details.OrderActionClickListener
