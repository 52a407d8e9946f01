/*
 * Declares three description kinds as plain constants with no fields or behavior.
 */
package app.multilingual.editor

enum class DescriptionKind {
    PRODUCT_DESCRIPTION,
    CATEGORY_DESCRIPTION,
    CATEGORY_DESCRIPTION_CREATION,
}
