/*
 * Sends the ribbon edit to the product store and then folds the result back into the view model's
 * state. run reads the current state and builds a ribbon only when a ribbon color was edited,
 * reporting it to analytics, then awaits updateProductAwait. The reducer passed to updateState
 * uses the returned product, or keeps the current one when the update fails. It then rechecks the
 * ribbon text and color edits against that product.
 */
package app.feedback

import app.di10.AppResources
import app.product.sync.ProductsModel
import app.search.FeedbackEvent
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.features.products.common.ribbon.ribbonFor
import app.context.DefaultContext
import com.ecwid.android.features.products.common.ribbon.ProductRibbon as Ribbon
import productdisplay.ProductDisplayCommand

private class FetchAndSubmitItem(
    private val repository: RibbonViewModel
) {
    suspend fun run() {
        val state = repository.state
        val hasRibbon = state.editedRibbonColor != null
        // A null original text is replaced by an empty string, so Ribbon always gets a text.
        val text = state.originalRibbonText ?: ""
        val colorValue = state.displayRibbonColor.resolveColor(AppResources)
        // With no edited color, ribbon stays null and is passed that way in ProductEditedData.
        val ribbon = if (hasRibbon) Ribbon(text, colorValue) else null
        if (hasRibbon) {
            val ribbonState = ribbon?.let(::ribbonFor)
            repository.analytics.trackRibbonChange(ribbonState)
        }
        val editedData = ProductEditedData(ribbon = ribbon)
        val productsModel = ProductsModel
        // getOrNull turns a failed result into null; both the reducer and the confirmation check
        // test for that.
        val product = repository.productRepository.updateProductAwait(
            repository.productId,
            editedData,
            DefaultContext
        ).getOrNull()
        repository.updateState(object :
            Function1<ProductDisplayState, ProductDisplayState> {
            override fun invoke(current: ProductDisplayState): ProductDisplayState {
                // This runs on the state current when updateState applies it, not on the one read
                // at the start of run.
                val p = product ?: current.product
                val ribbonText =
                    repository.valueIfChanged(current.editedRibbonText, p.type?.text)
                val type = p.type
                val ribbonState = type?.let(::ribbonFor)
                return current.copy(
                    product = p,
                    editedRibbonText = ribbonText,
                    editedRibbonColor = repository.ribbonIfChanged(
                        current.editedRibbonColor,
                        ribbonState
                    )
                )
            }
        })
        // Confirmation is posted only when the update succeeded.
        if (product != null) {
            repository.postCommand(ProductDisplayCommand.PerformFeedback(FeedbackEvent.CONFIRM))
        }
    }
}
