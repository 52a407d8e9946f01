package app.events

/** Posted when a customer's details have been loaded again; [value] is the customer's id. */
class LongEvent(@JvmField val value: Long)
