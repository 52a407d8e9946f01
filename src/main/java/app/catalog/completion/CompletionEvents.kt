package app.catalog.completion

/** The category's deletion finished: the event that the categories screen hears. */
typealias CompletionEvent = categories.CategoryDeletedEvent

/** The work on category [categoryId] failed. */
data class CompletionErrorEvent(val categoryId: Long, val error: Throwable)
