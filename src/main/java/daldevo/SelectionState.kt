package daldevo

/** A one-off command of the payment status choice, such as the status that was picked. */
abstract class SelectionState
