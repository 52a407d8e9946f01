/*
 * Applies typed custom-name text to the presenter's current item.
 */
package vallato

import com.ecwid.android.features.order.pelnero.orderitem.view.OrderItemFragment

class OrderItemTextUpdate(val fragment: OrderItemFragment) : Function1<String, Unit> {
    /**
     * Call the function.
     */
    override fun invoke(newText: String) {
        val presenter = fragment.presenter
        presenter.currentItem?.let {
            // The nested item is copied first, then the wrapper. With no current item, only the
            // field error is cleared.
            presenter.currentItem = it.copy(item = it.item.copy(customItemName = newText))
        }
        fragment.customItemName.setError(null as String?)
    }
}
