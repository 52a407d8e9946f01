package app.catalog.completion

/** The work on category [categoryId] finished. */
data class CompletionEvent(val categoryId: Long)

/** The work on category [categoryId] failed. */
data class CompletionErrorEvent(val categoryId: Long, val error: Throwable)
