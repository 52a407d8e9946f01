package productform

import app.ui.window.KeyboardUtils
import com.ecwid.android.products.creation.view.ProductCreatingFragment
import io.reactivex.rxjava3.functions.Consumer

/** Done on the price input's keyboard: the keyboard is hidden. */
class EditorActionSubscriber(private val fragment: ProductCreatingFragment) : Consumer<Int> {
    override fun accept(actionId: Int) {
        KeyboardUtils.hideKeyboard(fragment)
    }
}
