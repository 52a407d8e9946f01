/*
 * Immutable screen state that holds the saved baseline, the edited attribute list and a count of
 * running saves. Change detection compares the two lists after normalizing blank values.
 */
package app.productattributes

import com.ecwid.android.data.products.objects.ProductAttribute

data class ProductAttributesState(
    val isMultilingualStore: Boolean = false,
    val initialAttributes: List<ProductAttribute> = emptyList(),
    val editedAttributes: List<ProductAttribute> = emptyList(),
    val asyncTasksCounter: Int = 0,
) {
    /**
     * This value is computed once, at construction. It stays current because every update builds a
     * new instance through copy.
     */
    val hasPendingTasks: Boolean = asyncTasksCounter > 0
    val hasChangedAttributes: Boolean
        get() {
            // List equality is positional, so the same attributes in a different order count as
            // changed.
            return initialAttributes.map { normalized(it) } != editedAttributes.map { normalized(it) }
        }

    companion object {
        /**
         * A blank value becomes null and blank translations are dropped. So "" versus null, or
         * {"fr": " "} versus {}, counts as unchanged.
         */
        private fun ProductAttributesState.normalized(attr: ProductAttribute): ProductAttribute {
            return attr.copy(
                value = attr.value?.takeIf { it.isNotBlank() },
                valueTranslated = attr.valueTranslated.filterValues { it.isNotBlank() },
            )
        }
    }
}
