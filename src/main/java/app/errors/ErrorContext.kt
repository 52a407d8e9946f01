package app.errors

/** Where a request was made from; a failed request's error carries it, so that it is reported with its origin. */
interface ErrorContext
