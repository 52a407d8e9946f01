package app.time

/** Creating a product failed with [error]. */
data class ProductCreationErrorEvent(val error: Throwable)
