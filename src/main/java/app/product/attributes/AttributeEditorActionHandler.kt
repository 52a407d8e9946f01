/*
 * Ignores the action id and key event and calls the adapter's editor-action callback, if one is
 * set.
 */
package app.product.attributes

import android.view.KeyEvent

internal class AttributeEditorActionHandler(private val owner: ProductAttributesAdapter.AttributeViewHolder) : (Int, KeyEvent?) -> Unit {

    override fun invoke(actionId: Int, event: KeyEvent?) {
        owner.adapter.onEditorAction?.invoke()
    }
}
