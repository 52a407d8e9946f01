package syncresults

/**
 * Result event posted when a product sync starts.
 */
class ProductsSyncStartedEvent
