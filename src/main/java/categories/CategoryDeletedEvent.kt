package categories

/**
 * Posted when the category [categoryId] was deleted.
 */
data class CategoryDeletedEvent(
        val categoryId: Long
)
