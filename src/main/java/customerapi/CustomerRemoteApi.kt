package customerapi

/** The customers' server calls, under the name that the customer repository gives them. */
typealias CustomerRemoteApi = customers.api.CustomerRepository
