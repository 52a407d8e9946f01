/*
 * Turns a choice index into selecting that choice of the option on the presenter, with the
 * selected flag always true.
 */
package vallato

import com.ecwid.android.data.products.objects.ProductOption
import com.ecwid.android.features.order.pelnero.orderitem.view.OrderItemFragment

class OptionChoiceSelected(val fragment: OrderItemFragment, val option: ProductOption) : Function1<Int, Unit> {
    /**
     * Call the function.
     */
    override fun invoke(index: Int) {
        // An index outside option.choices fails at this lookup.
        fragment.presenter.selectOptionValue(option, option.choices[index], true)
    }
}
