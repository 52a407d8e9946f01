/*
 * On each text change, replaces the picker view model's state with CouponCodeCheckLambda applied
 * to the current state, cast back to the picker state type.
 */
package app.colorpicker.ribbon

import com.ecwid.android.features.products.display.colorpicker.view.RibbonColorPickerFragment
import app.ribbon.RibbonColorPickerState
import lambdas.CouponCodeCheckLambda

class TextChangeHandler(
    private val fragment: RibbonColorPickerFragment,
) : (String) -> Unit {

    override fun invoke(text: String) {
        val viewModel = fragment.viewModel
        viewModel.updateState { CouponCodeCheckLambda(viewModel, text, 1)(this) as RibbonColorPickerState }
    }
}
