package syncresults

/**
 * Result event posted while a product sync goes on, after each synced page.
 */
class ProductsSyncProgressEvent
