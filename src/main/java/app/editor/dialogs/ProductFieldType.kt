package app.editor.dialogs

/** The text field of a product or category that the multilingual editor edits; each has an editor of its own. */
enum class ProductFieldType {
    PRODUCT_NAME,
    PRODUCT_RIBBON,
    PRODUCT_SUBTITLE,
    PRODUCT_ATTRIBUTE,
    SEO_TITLE,
    SEO_DESCRIPTION,
    CATEGORY_NAME,
    PRODUCT_CREATION_NAME,
    CATEGORY_CREATION_NAME,
}
