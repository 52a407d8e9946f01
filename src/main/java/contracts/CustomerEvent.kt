package contracts

/** An event about one customer that the customer screens pass on, such as a customer being created. */
interface CustomerEvent
