/*
 * Hides the keyboard whatever key code or event arrives, and does nothing if the presenter holds
 * no fragment.
 */
package vallato

import android.view.KeyEvent

import com.ecwid.android.features.order.pelnero.orderitem.view.OrderItemFragment

class KeyEventHandler2(val fragment: OrderItemFragment) : Function2<Int?, KeyEvent?, Unit> {
    /**
     * Call the function.
     */
    override fun invoke(integer: Int?, keyEvent: KeyEvent?) {
        fragment.presenter.fragment?.hideKeyboard()
    }
}
