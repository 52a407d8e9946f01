package sync2

/**
 * The progress of a sync: [count] of [total] items synced so far.
 */
data class OrdersSyncResult(val count: Int, val total: Int)
