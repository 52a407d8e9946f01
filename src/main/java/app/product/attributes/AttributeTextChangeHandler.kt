/*
 * On each text change, copies the bound attribute with the new value, stores the copy on the
 * holder and in the adapter list, then reports it. Nothing happens if no change listener is set or
 * no attribute is bound yet.
 */
package app.product.attributes

internal class AttributeTextChangeHandler(private val owner: ProductAttributesAdapter.AttributeViewHolder) : (String) -> Unit {

    override fun invoke(value: String) {
        val adapter = owner.adapter

        adapter.onItemChanged?.let { listener ->
            owner.boundAttribute?.let { attribute ->
                attribute.copy(value = value).also { newAttribute ->
                    owner.boundAttribute = newAttribute

                    // A missing id (index -1) leaves the list as it is, but the listener is still
                    // told.
                    adapter.items.indexOfFirst { it.attributeId == newAttribute.attributeId }.also { index ->
                        if (index != -1) {
                            adapter.items[index] = newAttribute
                        }
                    }

                    listener.invoke(newAttribute)
                }
            }
        }
    }
}
