package customers.picker

import app.contacts.Customer

/** Posted when a screen hands [customer] on to the customer screens it opens. */
data class OpenCustomerEvent(val customer: Customer)
