/*
 * State reducer that either raises the incorrect-colour-code count by one or resets it to zero.
 * Every other field is left unchanged.
 */
package app.ribbon

class ErrorCounterUpdate(private val incrementCounter: Boolean) : (RibbonColorPickerState) -> RibbonColorPickerState {
    override fun invoke(state: RibbonColorPickerState): RibbonColorPickerState {
        return state.copy(
            incorrectColorCodeErrorsCounter = if (incrementCounter) {
                state.incorrectColorCodeErrorsCounter + 1
            } else {
                0
            }
        )
    }
}
