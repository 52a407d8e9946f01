package app.customer4

/** The customer repository, under the name that these files use for it. */
typealias CustomerRepository = customerdetails.CustomerRepository
