/*
 * Zero-argument callback that, whenever invoked, reruns the fragment's setupLayout.
 */
package app.colorpicker.ribbon

import com.ecwid.android.features.products.display.colorpicker.view.RibbonColorPickerFragment

class DismissLambda(
    private val fragment: RibbonColorPickerFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.setupLayout()
    }
}
