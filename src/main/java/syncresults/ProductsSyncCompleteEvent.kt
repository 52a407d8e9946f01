package syncresults

/**
 * Result event posted when a product sync has finished.
 */
class ProductsSyncCompleteEvent
