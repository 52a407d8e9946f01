package categoryevents

/** The stored description of category [categoryId], with its translations by language code; null when not stored. */
data class CategoryDescriptionLoadedEvent(
    val categoryId: Long,
    val description: String?,
    val descriptionTranslated: Map<String, String>?,
)
