/*
 * Reducer that sets incorrectPriceError and skuErrorState together in one copy, so both validation
 * results change in a single state step.
 */
package app.editor.state

class ToggleStateUpdate(
        private val enabled: Boolean,
        private val mode: ProductVariationDetailsState.SkuErrorState,
    ):
    (ProductVariationDetailsState) -> ProductVariationDetailsState {
    override fun invoke(state: ProductVariationDetailsState) =
            state.copy(incorrectPriceError = enabled, skuErrorState = mode)
}
