/*
 * Drives the ribbon colour picker for one product. Selecting a colour updates state at once.
 * Saving a ribbon marks a task as running, awaits the products store update, then maps the
 * returned product back into state. Selections and successful saves are reported to the view as
 * SetRibbonColorResult commands launched on viewModelScope.
 */
package app.ribbon

import androidx.lifecycle.viewModelScope
import app.api.AnalyticsTracker
import app.color.Color2
import app.context.DefaultContext
import app.di10.AppResources
import com.ecwid.android.features.products.common.ribbon.ProductRibbon
import app.mvi.StateViewModel
import app.product.sync.ProductsModel
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.features.products.common.ribbon.Ribbon
import kotlinx.coroutines.launch

class RibbonColorPickerViewModel(private val productId: Long) : StateViewModel<RibbonColorPickerState, ViewCommand>() {

    override fun createInitialState(): RibbonColorPickerState = RibbonColorPickerState()

    private val stateStore = ProductsModel

    /**
     * Resolves the ribbon to ARGB, formats it as RGBA hex, and returns the edited code only when
     * it differs ignoring case. A null code always yields null, and a null ribbon keeps any
     * non-null code.
     */
    fun filterEditedColorCode(editedColorCode: String?, ribbonColor: Ribbon?): String? {
        val currentColor: String? = ribbonColor?.let { Color2.fromInt(it.resolveColor(AppResources), Color2.ColorFormat.ARGB).toHexString(Color2.ColorFormat.RGBA) }
        return if (editedColorCode != null && !editedColorCode.equals(currentColor, true)) editedColorCode else null
    }

    suspend fun loadProductRibbon(ribbonColor: Ribbon, colorCode: String?) {
        // Raised before the await so the busy flag shows during the save. The mapper below lowers
        // it whether or not a product comes back.
        updateState(IncrementTasksCounter.incrementTasks)
        val colorValue: Int = ribbonColor.resolveColor(AppResources)
        val ribbon = ProductRibbon(colorCode ?: "", colorValue)

        val result = stateStore.updateProductAwait(productId, ProductEditedData(ribbon = ribbon), DefaultContext)

        val product = result.getOrNull()
        updateState(ProductRibbonStateMapper(product, this@RibbonColorPickerViewModel))
        // The command and analytics happen only when the save produced a product.
        if (product != null) {
            viewModelScope.launch {
                postCommand(SetRibbonColorResult(RibbonColorUpdated(productId)))
            }
            AnalyticsTracker.track()
        }
    }

    fun selectRibbonColor(ribbonColor: Ribbon) = updateState {
        val editedColorCode = filterEditedColorCode(editedRibbonColorCode, ribbonColor)
        // A prior selection equal to the chosen ribbon is cleared, and the chosen ribbon becomes
        // the default.
        val selectedColor = selectedRibbonColor?.takeIf { color -> color != ribbonColor }
        copy(
            selectedRibbonColor = selectedColor,
            defaultRibbonColor = ribbonColor,
            editedRibbonColorCode = editedColorCode
        )
    }.also {
        // Posted after the state update, inside a coroutine on viewModelScope.
        viewModelScope.launch {
            postCommand(SetRibbonColorResult(RibbonColorSelected(productId = productId, ribbonColor = ribbonColor)))
        }
    }

}
