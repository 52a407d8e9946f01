/*
 * Handles a picked ribbon: closes the card editor and keyboard, then, only when the pick differs
 * from the state's effective color, records it in view model state and either loads a ribbon with
 * the current text in the view model's scope or selects the color directly when that text is null
 * or blank.
 */
package app.colorpicker.ribbon

import androidx.lifecycle.viewModelScope
import app.ribbon.LoadRibbonCoroutine
import app.ribbon.RibbonColorPickerState
import app.ui.window.KeyboardUtils
import com.ecwid.android.features.products.common.ribbon.Ribbon
import com.ecwid.android.features.products.display.colorpicker.view.RibbonColorPickerFragment
import kotlinx.coroutines.launch
import app.profile3.ProfileFieldUpdater

class ColorSelectedHandler(
    private val fragment: RibbonColorPickerFragment,
) : (Ribbon) -> Unit {

    override fun invoke(selectedRibbon: Ribbon) {
        fragment.cardWidget.hideEditor()
        KeyboardUtils.hideKeyboard(fragment)

        val viewModel = fragment.viewModel
        // Captured before the state update below.
        val ribbonText: String? = fragment.ribbonText

        // Handle only new color selections.
        if (selectedRibbon != viewModel.state.effectiveRibbonColor) {
            viewModel.updateState { ProfileFieldUpdater(viewModel, selectedRibbon)(this) as RibbonColorPickerState }
            if (!ribbonText.isNullOrBlank()) {
                viewModel.viewModelScope.launch {
                    LoadRibbonCoroutine(
                        viewModel,
                        selectedRibbon,
                        ribbonText
                    ).invoke()
                }
            } else {
                viewModel.selectRibbonColor(selectedRibbon)
            }
        }
    }
}
