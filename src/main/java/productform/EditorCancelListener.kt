package productform

import app.ui.window.KeyboardUtils
import com.ecwid.android.products.creation.view.ProductCreatingFragment

/** The product creation card's editor cancel button: stops editing by hiding the keyboard. */
class EditorCancelListener(private val fragment: ProductCreatingFragment) : () -> Unit {
    override fun invoke() {
        KeyboardUtils.hideKeyboard(fragment)
    }
}
