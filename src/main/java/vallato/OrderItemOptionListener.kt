/*
 * Forwards an option value toggle on the order item screen to the presenter, passing the option,
 * value and selected flag unchanged.
 */
package vallato

import com.ecwid.android.data.products.objects.ProductOption
import com.ecwid.android.data.products.objects.ProductOptionValue
import com.ecwid.android.features.order.pelnero.orderitem.view.OrderItemFragment

class OrderItemOptionListener(private val fragment: OrderItemFragment) : Function3<ProductOption, ProductOptionValue, Boolean, Unit> {
    /**
     * Call the function.
     */
    override fun invoke(option: ProductOption, optionValue: ProductOptionValue, isSelected: Boolean): Unit {
        // startSaving runs first on every toggle, including deselection.
        fragment.presenter.startSaving()
        fragment.presenter.selectOptionValue(option, optionValue, isSelected)
    }
}
