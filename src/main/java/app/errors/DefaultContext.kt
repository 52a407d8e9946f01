package app.errors

/** The context of requests made with no particular origin. */
object DefaultContext : ErrorContext
