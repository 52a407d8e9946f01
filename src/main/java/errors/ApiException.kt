package errors

/** A failed request: what it threw ([throwable]) and the [context] it was made from, reported with it. */
open class ApiException(val throwable: Throwable, val context: OrdersPagingCoordinator) : Exception(throwable)
