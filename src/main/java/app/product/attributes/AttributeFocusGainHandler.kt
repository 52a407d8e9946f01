/*
 * On focus gain, passes the row's name edit view to the adapter's click callback, if set.
 */
package app.product.attributes

internal class AttributeFocusGainHandler(private val owner: ProductAttributesAdapter.AttributeViewHolder) : () -> Unit {

    override fun invoke() {
        owner.adapter.onItemClicked?.invoke(owner.nameEditView)
    }
}
