package reminderevents

/** Posted on the event bus once a reminder was set for the order [orderId]. */
data class ReminderSetEvent(val orderId: String)
