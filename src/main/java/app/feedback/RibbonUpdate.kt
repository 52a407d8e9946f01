package app.feedback

import com.ecwid.android.features.products.common.ribbon.Ribbon

internal class RibbonUpdate(
    private val viewModel: RibbonViewModel,
    private val ribbon: Ribbon?
) : (ProductDisplayState) -> ProductDisplayState {

    /**
     * A ribbon equal to the original ribbon, or null, clears editedRibbonColor.
     */
    override fun invoke(state: ProductDisplayState) =
        state.copy(editedRibbonColor = viewModel.ribbonIfChanged(ribbon, state.originalRibbon))
}
