package categorymodels

/**
 * A new category as the user entered it: its name and description (with their translations by language code), the
 * parent category it goes under (none for a top-level one) and whether shoppers see it.
 */
data class CategoryRequest(
    val name: String? = null,
    val names: Map<String, String>? = null,
    val parentId: Long? = null,
    val description: String? = null,
    val descriptions: Map<String, String>? = null,
    val enabled: Boolean? = null,
)
