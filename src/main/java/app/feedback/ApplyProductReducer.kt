/*
 * Builds the state that follows a product update: the given product, or the state's own when none
 * is passed, becomes the stored product. Each edited field is passed with a product value to
 * valueIfChanged, and the background task counter drops by one.
 */
package app.feedback

import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.features.products.common.ribbon.ribbonFor

internal class ApplyProductReducer(
    private val product: Product?,
    private val repository: RibbonViewModel
) : Function1<ProductDisplayState, ProductDisplayState> {
    override fun invoke(state: ProductDisplayState): ProductDisplayState {
        // A null product keeps the state's current product, so the edits are still rechecked and
        // the counter still drops.
        val p = product ?: state.product
        val name = repository.valueIfChanged(state.editedProductName, p.name)
        val subtitle = repository.valueIfChanged(state.editedProductSubtitle, p.sku)
        val sku = repository.valueIfChanged(state.editedSku, p.description)
        val type = p.type
        val ribbonText = repository.valueIfChanged(state.editedRibbonText, type?.text)
        // Only a product with a type yields a ribbon; otherwise null goes to ribbonIfChanged.
        val ribbon = type?.let(::ribbonFor)
        // The counter has no floor here: 1 becomes 0, and 0 becomes -1.
        return state.copy(
            product = p,
            editedProductName = name,
            editedProductSubtitle = subtitle,
            editedSku = sku,
            editedRibbonText = ribbonText,
            editedRibbonColor = repository.ribbonIfChanged(state.editedRibbonColor, ribbon),
            backgroundTasksCounter = state.backgroundTasksCounter - 1
        )
    }
}
