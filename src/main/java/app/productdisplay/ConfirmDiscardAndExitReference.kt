/*
 * Binds one fragment into a no-argument callback; each invocation calls confirmDiscardAndExit on
 * that fragment.
 */
package app.productdisplay

import com.ecwid.android.features.products.display.view.ProductDisplayFragment

/** Function reference to [ProductDisplayFragment.confirmDiscardAndExit]. */
class ConfirmDiscardAndExitReference(
    private val receiver: ProductDisplayFragment
) : () -> Unit {
    override fun invoke() {
        receiver.confirmDiscardAndExit()
    }
}
