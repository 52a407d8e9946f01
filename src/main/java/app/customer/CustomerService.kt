package app.customer

/** The customers' server calls, under the name that the customer screens' wiring gives them. */
typealias CustomerService = customers.api.CustomerRepository
