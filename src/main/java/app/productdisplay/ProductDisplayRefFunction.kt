package app.productdisplay

import androidx.fragment.app.Fragment
import app.ui.window.KeyboardUtils
import com.ecwid.android.features.products.display.view.ProductDisplayFragment

/** Bound function reference; [kind] selects which call is made on [receiver]. */
class ProductDisplayRefFunction(
    val kind: Int,
    private val receiver: Any
) : () -> Unit {
    override fun invoke() {
        // Kind 0 needs a ProductDisplayFragment receiver; any other kind needs a Fragment, else
        // the cast throws.
        when (kind) {
            0 -> {
                (receiver as ProductDisplayFragment).dismissEditor()
            }

            else -> KeyboardUtils.hideKeyboard(receiver as Fragment)
        }
    }
}
