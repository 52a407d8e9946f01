package product.lookup

/**
 * Posted (sticky) when a category's name is edited in the multilingual editor: the category's id ("0" for one being
 * created), its main-language name, and the names by language code.
 */
data class CategoryNameUpdatedEvent(
    val categoryId: String,
    val name: String?,
    val translations: Map<String, String>,
)
