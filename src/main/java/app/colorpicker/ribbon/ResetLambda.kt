/*
 * Zero-argument callback that applies the fragment's color code each time it is invoked.
 */
package app.colorpicker.ribbon

import com.ecwid.android.features.products.display.colorpicker.view.RibbonColorPickerFragment

class ResetLambda(
    private val fragment: RibbonColorPickerFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.applyColorCode()
    }
}
