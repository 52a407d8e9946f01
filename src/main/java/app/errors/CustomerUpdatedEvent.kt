package app.errors

import app.contacts.Customer

/**
 * Event that's fired when customer [customerId] has been refreshed from the server.
 */
data class CustomerUpdatedEvent(val customerId: Long, val customer: Customer)
