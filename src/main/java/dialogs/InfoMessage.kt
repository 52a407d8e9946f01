package dialogs

/** A short message that a screen shows in place, such as the state of an order's reminder. */
data class InfoMessage(val text: String)
