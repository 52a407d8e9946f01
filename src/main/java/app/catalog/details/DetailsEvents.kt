package app.catalog.details

import categorymodels.CategoryResult

/** Loading the details of category [categoryId] failed. */
data class DetailsErrorEvent(val categoryId: Long, val error: Throwable)

/** A value (such as an uploaded image's id) came back for category [categoryId]. */
data class DetailsValueEvent(val categoryId: Long, val value: Long)

/** The category [categoryId] was read anew as [result]. */
data class DetailsEvent(val categoryId: Long, val result: CategoryResult)
