/*
 * Pairs a created customer with a request tag that may be null.
 */
package customer.events

import app.contacts.Customer

data class CustomerCreationResult(
    val customer: Customer,
    val requestTag: String?
)
