/*
 * Captures a ribbon and colour code, and on invoke suspends until the view model's ribbon save and
 * state update have both run.
 */
package app.ribbon

import com.ecwid.android.features.products.common.ribbon.Ribbon

class LoadRibbonCoroutine(private val viewModel: RibbonColorPickerViewModel, private val ribbonColor: Ribbon, private val colorCode: String?) {
    suspend fun invoke() {
        viewModel.loadProductRibbon(ribbonColor, colorCode)
    }
}
