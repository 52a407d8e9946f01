/*
 * Event carrying a newly created customer, delivered as a CustomerEvent.
 */
package customer.events

import app.contacts.Customer
import contracts.CustomerEvent

data class CustomerCreated(
    val customer: Customer,
) : CustomerEvent
