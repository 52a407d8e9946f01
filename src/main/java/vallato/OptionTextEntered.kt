/*
 * Handles text typed into an option's edit widget. It clears the widget's error, wraps the input
 * with the option's name and type in an OrderLabel, and attaches it to the presenter's current
 * item.
 */
package vallato

import com.ecwid.android.data.products.objects.ProductOption
import com.ecwid.android.features.order.pelnero.orderitem.view.OrderItemFragment
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget

import app.orders.mapping.OrderLabel
import app.orders4.OrdersModel as OptionUpdater

class OptionTextEntered(
    val widget: EditTextWidget,
    val fragment: OrderItemFragment,
    val option: ProductOption
) : Function1<String, Unit> {
    /**
     * Call the function.
     *
     * @param input The string entered into the option widget.
     */
    override fun invoke(input: String) {
        widget.setError(null as String?)
        val optionLabel = OrderLabel(
            name = option.name,
            type = option.type,
            text = input
        )
        // With no current item, the label is built but dropped.
        fragment.presenter.currentItem?.let { OptionUpdater.attachToOrder(it, optionLabel) }
    }
}
