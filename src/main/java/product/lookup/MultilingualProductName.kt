package product.lookup

/**
 * Posted (sticky) when the name of the product being created is edited in the multilingual editor: its
 * main-language name and the names by language code.
 */
data class MultilingualProductName(
    val name: String?,
    val translations: Map<String, String>,
)
