/*
 * Navigation screen that opens the order editor fragment for an optional order id.
 */
package app.order.editor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory as x_2
import app.navigation.FragmentScreen
import com.ecwid.android.features.order.editor.view.OrderEditorFragment

data class OrderEditorScreen(
    val orderId: String? = null
) : FragmentScreen {
    override val clearContainer = true
    /**
     * The fragment is built directly, and its order id key receives orderId as is, so a null id
     * passes through.
     */
    override fun createFragment(factory: x_2): Fragment = OrderEditorFragment().apply {
        orderIdKey = orderId
    }
}
