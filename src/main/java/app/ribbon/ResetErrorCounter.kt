/*
 * Reducer that discards the typed colour code and its error count together, so the picker shows no
 * pending edit and no error.
 */
package app.ribbon

class ResetErrorCounter : (RibbonColorPickerState) -> RibbonColorPickerState {
    override fun invoke(state: RibbonColorPickerState): RibbonColorPickerState {
        return state.copy(
            editedRibbonColorCode = null,
            incorrectColorCodeErrorsCounter = 0
        )
    }

    companion object {
        val resetErrors: (RibbonColorPickerState) -> RibbonColorPickerState = ResetErrorCounter()
    }
}
