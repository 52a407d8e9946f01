/*
 * Sets the name and SKU error fields of a product display state in one copy.
 */
package app.feedback

internal class SkuErrorUpdate(
    val showErrors: Boolean,
    val skuError: ProductDisplayState.SkuErrorState
) : (ProductDisplayState) -> ProductDisplayState {
    override fun invoke(state: ProductDisplayState) =
        state.copy(
            showEmptyProductNameError = !showErrors,
            skuErrorState = skuError
        )
}
