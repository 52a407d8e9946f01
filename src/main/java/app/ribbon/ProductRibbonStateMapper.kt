/*
 * Reducer applied after a ribbon save returns. It rebuilds the picker state from the saved product
 * and lowers the background-task count raised when the save began. It also clears the error count.
 */
package app.ribbon

import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.features.products.common.ribbon.Ribbon
import com.ecwid.android.features.products.common.ribbon.ribbonFor

class ProductRibbonStateMapper(private val product: Product?, private val viewModel: RibbonColorPickerViewModel) : (RibbonColorPickerState) -> RibbonColorPickerState {
    override fun invoke(state: RibbonColorPickerState): RibbonColorPickerState {
        // With a null product or a null product type, the ribbon falls back to the state's current
        // default.
        val effectiveRibbonColor: Ribbon = product?.type?.let { ribbonFor(it) } ?: state.defaultRibbonColor
        // The edited code is kept only if it differs, ignoring case, from the effective ribbon's
        // RGBA hex string.
        val updatedEditedRibbonColorCode: String? = viewModel.filterEditedColorCode(state.editedRibbonColorCode, effectiveRibbonColor)
        // A selection equal to the saved ribbon is redundant, so it is dropped.
        val selectedColor = state.selectedRibbonColor?.takeIf { it != effectiveRibbonColor }
        return RibbonColorPickerState(
            selectedRibbonColor = selectedColor, // we can only drop the selected ribbon here, but not set it
            defaultRibbonColor = effectiveRibbonColor,
            editedRibbonColorCode = updatedEditedRibbonColorCode,
            incorrectColorCodeErrorsCounter = 0,
            backgroundTasksCounter = state.backgroundTasksCounter - 1
        )
    }
}
