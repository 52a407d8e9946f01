/*
 * Wraps a Throwable in a data class; since Throwable keeps identity equality, two instances are
 * equal only when they hold the same error object.
 */
package syncresults

data class ProductsSyncError(val error: Throwable)
