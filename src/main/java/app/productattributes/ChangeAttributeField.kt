package app.productattributes

/** Which part of the product's UPC attribute an edit changes. */
enum class AttributeField { Name, Value }

/** An edit of the UPC attribute on the product attributes screen of [viewModel]: [field] becomes [value]. */
class ChangeAttributeField(
    val viewModel: ProductAttributesViewModel,
    val value: String,
    val field: AttributeField,
)
