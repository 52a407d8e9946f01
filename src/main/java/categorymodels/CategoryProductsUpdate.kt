package categorymodels

/**
 * The changes to send for one category; a null field is left as it is on the server.
 */
data class CategoryProductsUpdate(
    val name: String? = null,
    val nameTranslated: Map<String, String>? = null,
    val description: String? = null,
    val descriptionTranslated: Map<String, String>? = null,
    val showOnFrontPage: Long? = null,
    val productIds: List<Long>? = null,
    val enabled: Boolean? = null,
)
