/*
 * Key callback that ignores the key code and event it receives and always asks the fragment to
 * apply the color code.
 */
package app.colorpicker.ribbon

import android.view.KeyEvent
import com.ecwid.android.features.products.display.colorpicker.view.RibbonColorPickerFragment

class KeyListenerLambda(
    private val fragment: RibbonColorPickerFragment,
) : (Int, KeyEvent) -> Unit {

    override fun invoke(
        integer: Int,
        ignore: KeyEvent,
    ) {
        fragment.applyColorCode()
    }
}
