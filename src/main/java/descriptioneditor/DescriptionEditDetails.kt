/*
 * Mutable holder for the original and edited description, the target product or category id, and
 * the language.
 */
package descriptioneditor

data class DescriptionEditDetails(
    var value: String? = null,
    var editedValue: String? = null,
    var categoryId: Long? = null,
    var productId: Long? = null,
    var languageCode: String? = null
)
