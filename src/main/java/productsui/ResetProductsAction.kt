/*
 * Unregisters the search listener from list updates and hides the keyboard. It does nothing when
 * the delegate holds no fragment.
 */
package productsui

import app.search.ListUpdater
import com.ecwid.android.ui.products.ProductsFragment
import keyboard.KeyboardUtils

class ResetProductsAction(private val fragment: ProductsFragment) : () -> Unit {
    override fun invoke() {
        fragment.delegate.fragment?.apply {
            ListUpdater.unregister(searchListener)
            KeyboardUtils.hideKeyboard(this)
        }
    }
}
