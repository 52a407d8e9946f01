package errors

/** The origin of a request, under the name the product update error imports. */
typealias OrdersPagingCoordinator = app.errors.ErrorContext
