package app.orders.batch

/** A one-off command of the bulk action's progress dialog: how the dialog ends. */
sealed class ProgressEvent2
