package app.customerevents

/** Posted when a customer has been deleted and dropped from the cache; [customerId] is the customer's id. */
class CustomerCacheInvalidated(val customerId: Long)
