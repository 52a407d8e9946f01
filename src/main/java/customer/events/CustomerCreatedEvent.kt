package customer.events

/** The event that a customer was created, under the name the creation form's presenter takes it by. */
typealias CustomerCreatedEvent = CustomerCreated
