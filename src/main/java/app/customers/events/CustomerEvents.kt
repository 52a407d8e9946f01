package app.customers.events

import app.contacts.Customer

/** Posted when a customer record is changed, so the lists that show it reload. */
class CustomerChangedEvent

/** Posted when the customer names have been filled in, so the customer list reloads. */
class EmptyAction

/** Posted when a customer is picked from the list, with the search query that found it. */
class CustomerSelectedEvent(
    val customer: Customer,
    val searchQuery: String?,
)
