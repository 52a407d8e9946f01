/*
 * An empty state view model typed to the ribbon color picker state.
 */
package app.di18

import app.core2.StateViewModel
import app.ribbon.RibbonColorPickerState as RibbonPickerState

class RibbonPickerComponent : StateViewModel<RibbonPickerState>() {

}
