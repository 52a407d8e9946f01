package app.customers.sync

/** Posted when a customers sync starts. */
class CustomersSyncStartedEvent

/** Posted when a customers sync has finished. */
class CustomersSyncCompleteEvent

/** Posted when a customers sync has failed. */
class CustomersSyncErrorEvent

/** Posted when stored customers have been updated. */
class CustomersUpdatedEvent
