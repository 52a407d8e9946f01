/*
 * Reducer that replaces only the default ribbon with one built by Ribbon.RibbonFactory from the
 * given resource id.
 */
package app.ribbon

import com.ecwid.android.features.products.common.ribbon.Ribbon

class SetRibbonColorByIdLambda(private val resourceId: Int) : (RibbonColorPickerState) -> RibbonColorPickerState {
    override fun invoke(state: RibbonColorPickerState): RibbonColorPickerState {
        return state.copy(defaultRibbonColor = Ribbon.RibbonFactory.fromColor(resourceId))
    }
}
